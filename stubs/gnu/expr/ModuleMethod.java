// Stand-in for Kawa 1.x's gnu.expr.ModuleMethod: one procedure of a compiled module. A call with k
// arguments is checked by the module's matchK (non-zero: the argument of that number has the wrong
// type), then run by its applyK.
package gnu.expr;

import gnu.mapping.CallContext;
import gnu.mapping.Procedure;
import gnu.mapping.WrongType;

import java.util.HashMap;
import java.util.Map;

public class ModuleMethod extends Procedure {
  final ModuleBody module;
  public final int selector;
  final Object name;
  /** (max << 12) | min; a max of -1 takes any number of arguments. */
  final int numArgs;
  private final Map<Object, Object> properties = new HashMap<>();

  public ModuleMethod(ModuleBody module, int selector, Object name, int numArgs) {
    this.module = module;
    this.selector = selector;
    this.name = name;
    this.numArgs = numArgs;
  }

  public void setProperty(Object key, Object value) {
    properties.put(key, value);
  }

  @Override
  public String toString() {
    return name == null ? "lambda#" + selector : name.toString();
  }

  @Override
  public Object applyN(Object[] args) throws Throwable {
    int count = args.length, min = numArgs & 0xfff, max = numArgs >> 12;
    if (count < min || (max >= 0 && count > max))
      throw new IllegalArgumentException(this + " takes " + min + (max < 0 ? " or more" : max == min ? "" : " to " + max) + " arguments, not " + count);
    CallContext ctx = CallContext.getInstance();
    switch (max < 0 ? -1 : count) {
      case 0:
        check(module.match0(this, ctx), args);
        return module.apply0(this);
      case 1:
        check(module.match1(this, args[0], ctx), args);
        return module.apply1(this, args[0]);
      case 2:
        check(module.match2(this, args[0], args[1], ctx), args);
        return module.apply2(this, args[0], args[1]);
      case 4:
        check(module.match4(this, args[0], args[1], args[2], args[3], ctx), args);
        return module.apply4(this, args[0], args[1], args[2], args[3]);
      default:
        return module.applyN(this, args);
    }
  }

  private void check(int match, Object[] args) {
    if (match != 0) {
      int position = match & 0xfff;
      throw new WrongType(null, toString(), position, args[position - 1]);
    }
  }
}
