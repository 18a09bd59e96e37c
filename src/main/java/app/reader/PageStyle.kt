package app.reader

/**
 * The page the chapter text is laid out for, as PageLayoutUpdater measures it from the reader's
 * text view. ChapterTextLoader2 reads it under its own names: fontSize is the text width in px
 * (tables are sized to it), lineSpacing the text size in px (block margins are multiples of it),
 * indentUnit the line height (extra paragraph spacing is half of it) and widthScale the width of
 * a space (paragraph indents count spaces).
 */
class PageStyle(
    @JvmField val textWidth: Int,
    @JvmField val textHeight: Int,
    @JvmField val textSize: Float,
    @JvmField val color: Int,
    @JvmField val nightMode: Boolean,
    @JvmField val spaceWidth: Float,
    @JvmField val lineHeight: Int,
) {
    @JvmField val fontSize = textWidth
    @JvmField val lineSpacing = textSize
    @JvmField val indentUnit = lineHeight
    @JvmField val widthScale = spaceWidth
}

/** The same page as ChapterTextLoader2 takes it. */
fun PageStyle.toRenderParams() = RenderParams(textWidth, textHeight, textSize, color, nightMode, spaceWidth, lineHeight)
