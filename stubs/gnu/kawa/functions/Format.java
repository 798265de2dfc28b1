// Stand-in for Kawa 1.x's gnu.kawa.functions.Format: Common Lisp style formatting, here only ~A
// (the next argument as text).
package gnu.kawa.functions;

public class Format {
  public static String formatToString(int padding, String format, Object... args) {
    String[] pieces = format.split("~A", -1);
    StringBuilder out = new StringBuilder(pieces[0]);
    for (int i = 1; i < pieces.length; i++)
      out.append(args[i - 1]).append(pieces[i]);
    return out.toString();
  }
}
