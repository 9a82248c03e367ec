/*
 * Base for Kotlin-style function objects whose toString prints the first generic interface the
 * subclass implements, without the kotlin.jvm.functions prefix.
 */
package f7;

import java.io.Serializable;
import java.util.Objects;

public abstract class Lambda<R> implements Serializable {
    public Lambda(int arity) {
    }

    public String toString() {
        String obj = getClass().getGenericInterfaces()[0].toString();
        if (obj.startsWith("kotlin.jvm.functions.")) {
            // 21 is the length of that prefix, so "kotlin.jvm.functions.Function1<...>" prints as
            // "Function1<...>".
            obj = obj.substring(21);
        }
        if (obj != null) {
            return obj;
        }
        NullPointerException nullPointerException = new NullPointerException("renderLambdaToString(this) must not be null");
        throw nullPointerException;
    }
}
