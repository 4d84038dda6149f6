// Names the home feed DAO (app.feed2: FeedDaoImpl, DatabaseFeedDao, PagedCountSource) uses: the
// period that ends next (ActivePeriod) is the package's NextEndingTaskQueryModel. (Its converters,
// called on the Converters instance it holds, are converters/ConverterInstanceCalls.kt.)
package app.feed2

typealias ActivePeriod = NextEndingTaskQueryModel
