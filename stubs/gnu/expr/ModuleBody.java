// Stand-in for Kawa 1.x's gnu.expr.ModuleBody: a compiled module whose procedures are ModuleMethods,
// checked (matchK) and run (applyK) by their selector. A module overrides the selectors it has.
package gnu.expr;

import gnu.lists.Consumer;
import gnu.mapping.CallContext;

public abstract class ModuleBody {
  public Object apply0(ModuleMethod proc) throws Throwable {
    throw unhandled(proc, 0);
  }

  public Object apply1(ModuleMethod proc, Object arg1) throws Throwable {
    throw unhandled(proc, 1);
  }

  public Object apply2(ModuleMethod proc, Object arg1, Object arg2) throws Throwable {
    throw unhandled(proc, 2);
  }

  public Object apply4(ModuleMethod proc, Object arg1, Object arg2, Object arg3, Object arg4) throws Throwable {
    throw unhandled(proc, 4);
  }

  public Object applyN(ModuleMethod proc, Object[] args) throws Throwable {
    throw unhandled(proc, args.length);
  }

  // A selector that a module does not check is let through; its applyK then refuses it.
  public int match0(ModuleMethod proc, CallContext ctx) {
    return 0;
  }

  public int match1(ModuleMethod proc, Object arg1, CallContext ctx) {
    return 0;
  }

  public int match2(ModuleMethod proc, Object arg1, Object arg2, CallContext ctx) {
    return 0;
  }

  public int match4(ModuleMethod proc, Object arg1, Object arg2, Object arg3, Object arg4, CallContext ctx) {
    return 0;
  }

  private static IllegalArgumentException unhandled(ModuleMethod proc, int count) {
    return new IllegalArgumentException(proc + " can't be called with " + count + " arguments");
  }

  /** Ends a module's run: puts the caller's consumer back, then rethrows the failure, if any. */
  public static void runCleanup(CallContext ctx, Throwable failure, Consumer saved) {
    ctx.consumer = saved;
    if (failure != null)
      throw ModuleBody.<RuntimeException>rethrow(failure);
  }

  @SuppressWarnings("unchecked")
  private static <T extends Throwable> T rethrow(Throwable failure) throws T {
    throw (T) failure;
  }
}
