/*
 * Declares the injection method that fills a TableView's injected members.
 */
package ch.zenreren.blockbase.view;

public interface TableView_GeneratedInjector {
  void injectTableView(TableView tableView);
}
