package app.news.adapter

import app.util2.NewsItem as NewsEntry

/** One today-in-history entry in the history list (the ad slots between them are HistoryListItems). */
class NewsItem(val entity: NewsEntry) : BaseListItem() {
    override val itemType: Int = 0
}
