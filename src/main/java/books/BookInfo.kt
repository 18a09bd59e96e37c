package books

// The reader's name for the book value class (file path, title, author, cover path, modified time).
typealias BookInfo = app.catalog.Book
