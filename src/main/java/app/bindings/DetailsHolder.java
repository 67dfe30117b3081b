/*
 * Holds one ScreenComponent, giving callers a single final field to reach its views.
 */
package app.bindings;

public final class DetailsHolder {
  public final ScreenComponent content;

  public DetailsHolder(ScreenComponent content) {
    this.content = content;
  }
}
