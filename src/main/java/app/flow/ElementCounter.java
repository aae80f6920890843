/*
 * Stateless fold step that counts coroutine context elements by adding one per element and
 * ignoring the element itself. Folding a three-element context from 0 yields 3.
 */
package app.flow;

import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.functions.Function2;

import kotlin.jvm.internal.Lambda;

public final
class ElementCounter
extends Lambda implements Function2 {

    public static final ElementCounter INSTANCE;

    @Override
    public  final
    Object invoke(/*int*/ Object acc, Object elem) {
        int acc_1 = ((Number) acc).intValue();
        CoroutineContext.Element element = (CoroutineContext.Element) elem;
        return acc_1 + 1;
    }


    public
    ElementCounter() {
        super(2);
    }

    static {
        INSTANCE = new ElementCounter();
    }

}
