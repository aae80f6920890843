package app.translate

/** The app's ad configuration object that AdConfigManager.appConfig holds; nothing sets it yet. */
class AppConfig
