package app.language

/**
 * Where the translation engine is chosen (ModelPickerDialog.setModelType): each place keeps its
 * choice under its own key (text translation, camera, chat).
 */
enum class ModelType {
    TRANS,
    CAMERA,
    CHAT
}
