/*
 * Maps app language keys to LanguageModel entries. Being a LinkedHashMap, it iterates in the order
 * the constructor inserts them, from "en" to "zh_CN". The lookup and removal overrides check
 * argument types first: a non-String key or non-LanguageModel value returns false, null or the
 * given default instead of reaching the map.
 */
package app.language2;

import java.util.LinkedHashMap;

public final class LanguageMap extends LinkedHashMap {
   /**
    * Entries come in three argument shapes: null with 12, a separate code with 8, or a code with a
    * region string such as "zh" with "TW". Some keys differ from the code passed with them, such
    * as "jp" with "ja".
    */
   public LanguageMap() {
      this.put("en", new LanguageModel("en", "English", null, 12));
      this.put("es", new LanguageModel("es", "Español", null, 12));
      this.put("pt_br", new LanguageModel("pt_br", "Português", "pt", "BR"));
      this.put("id", new LanguageModel("id", "Indonesia", "in", 8));
      this.put("arb", new LanguageModel("arb", "العربية", "ar", 8));
      this.put("hi", new LanguageModel("hi", "हिन्दी", null, 12));
      this.put("vn", new LanguageModel("vn", "Tiếng Việt", "vi", 8));
      this.put("ru", new LanguageModel("ru", "Русский", null, 12));
      this.put("tr", new LanguageModel("tr", "Türkçe", null, 12));
      this.put("ur", new LanguageModel("ur", "اردو", null, 12));
      this.put("tl", new LanguageModel("tl", "Filipino", "fil", 8));
      this.put("de", new LanguageModel("de", "Deutsch", null, 12));
      this.put("th", new LanguageModel("th", "ภาษาไทย", null, 12));
      this.put("bn", new LanguageModel("bn", "বাংলা", null, 12));
      this.put("it", new LanguageModel("it", "Italiano", null, 12));
      this.put("fr", new LanguageModel("fr", "Français", null, 12));
      this.put("ms", new LanguageModel("ms", "Melayu", "ms", 8));
      this.put("jp", new LanguageModel("jp", "日本語", "ja", 8));
      this.put("kr", new LanguageModel("kr", "한국어", "ko", 8));
      this.put("zh_TW", new LanguageModel("zh_TW", "繁體中文", "zh", "TW"));
      this.put("zh_CN", new LanguageModel("zh_CN", "简体中文", "zh", "CN"));
   }

   @Override
   public final boolean containsKey(Object key) {
      // For example, containsKey(5) returns false without consulting the map.
      return !(key instanceof String) ? false : super.containsKey((String)key);
   }

   @Override
   public final boolean containsValue(Object value) {
      return !(value instanceof LanguageModel) ? false : super.containsValue((LanguageModel)value);
   }

   @Override
   public final Object get(Object key) {
      return !(key instanceof String) ? null : (LanguageModel)super.get((String)key);
   }

   @Override
   public final Object getOrDefault(Object key, Object defaultValue) {
      // With a String key the default is cast to LanguageModel, so a non-null default of another
      // type throws ClassCastException; with any other key the default comes back unchanged.
      return !(key instanceof String) ? defaultValue : (LanguageModel)super.getOrDefault((String)key, (LanguageModel)defaultValue);
   }

   @Override
   public final Object remove(Object key) {
      return !(key instanceof String) ? null : (LanguageModel)super.remove((String)key);
   }

   @Override
   public final boolean remove(Object key, Object value) {
      // Removal happens only when both the key and the value have the expected types.
      if(!(key instanceof String)) {
         return false;
      } else {
         return !(value instanceof LanguageModel) ? false : super.remove((String)key, (LanguageModel)value);
      }
   }
}
