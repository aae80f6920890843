/*
 * Wraps one CTCfRuleImpl as a raw Function from an Integer index to a formula entry. Selector 0
 * returns the typed XML value at that index, 1 inserts a new formula there and returns it, and any
 * other selector returns the formula's String.
 */
package app.ooxml.adapters;

import java.util.function.Function;

import org.openxmlformats.schemas.spreadsheetml.x2006.main.impl.CTCfRuleImpl;

public final class CfRuleFormulaAccessor implements Function {

  public final CTCfRuleImpl target;

  public final int selector;

  public CfRuleFormulaAccessor(CTCfRuleImpl target, int selector) {
    this.selector = selector;
    this.target = target;
  }

  @Override
  public final Object apply(Object t) {
    switch (selector) {
      case 0:
        return target.xgetFormulaArray((Integer) t);
      case 1:
        return target.insertNewFormula((Integer) t);
      default:
        return target.getFormulaArray((Integer) t);
    }
  }
}
