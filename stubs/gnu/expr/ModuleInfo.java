// Stand-in for Kawa 1.x's gnu.expr.ModuleInfo. Kawa keeps a table of loaded module instances for its
// own look-ups; nothing here looks one up, so registering keeps nothing.
package gnu.expr;

public class ModuleInfo {
  public static void register(Object module) {
  }
}
