package maha.bharata;

// Screen this app names only as a field type; nothing starts or calls it.
public class textreadingbookmark {
}
