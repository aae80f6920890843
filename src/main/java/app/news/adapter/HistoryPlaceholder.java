package app.news.adapter;

/**
 * Declares no members of its own; all behaviour comes from p7.b_2.
 */
public final class HistoryPlaceholder extends p7.b_2 {
}
