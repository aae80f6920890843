package app.translate

/**
 * One definition of a word's meaning, the element type of WordMeaning.definitions as Gson reads a
 * dictionary entry. Nothing in the app reads a definition's fields, so it holds none.
 */
class DialogClickListener
