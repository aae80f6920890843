package app.parts

import app.docparts.DocumentPart
import app.packaging.PartSource

// The part types of the office document packages, each made new or from a stored part.

class BlankPart(source: PartSource? = null) : DocumentPart(source)

class ContentPart(source: PartSource? = null) : DocumentPart(source)

class DefaultPart(source: PartSource? = null) : DocumentPart(source)

class DraftPart(source: PartSource? = null) : DocumentPart(source)

class EmptyPart(source: PartSource? = null) : DocumentPart(source)

class LinkedPart(source: PartSource? = null) : DocumentPart(source)

class SharedPart(source: PartSource? = null) : DocumentPart(source)
