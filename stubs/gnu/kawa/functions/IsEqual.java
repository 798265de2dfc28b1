// Stand-in for Kawa 1.x's gnu.kawa.functions.IsEqual: Scheme's equal?. Strings compare by content,
// whatever their class; lists element by element.
package gnu.kawa.functions;

import gnu.lists.Pair;

public class IsEqual {
  public static boolean apply(Object a, Object b) {
    if (a instanceof CharSequence && b instanceof CharSequence)
      return a.toString().equals(b.toString());
    if (a instanceof Pair && b instanceof Pair)
      return apply(((Pair) a).getCar(), ((Pair) b).getCar()) && apply(((Pair) a).getCdr(), ((Pair) b).getCdr());
    return a == null ? b == null : a.equals(b);
  }
}
