/*
 * Writes a formula into one CTCfRuleImpl at an Integer index through a raw BiConsumer. Selector 0
 * replaces the entry with a typed STFormula, 1 replaces it with a String, and any other selector
 * inserts the String as a new entry at that index. The expected type of the second argument
 * therefore depends on the selector.
 */
package app.ooxml.adapters;

import java.util.function.BiConsumer;

import org.openxmlformats.schemas.spreadsheetml.x2006.main.STFormula;
import org.openxmlformats.schemas.spreadsheetml.x2006.main.impl.CTCfRuleImpl;

public final class CfRuleFormulaSetter implements BiConsumer {

  public final CTCfRuleImpl target;

  public final int selector;

  public CfRuleFormulaSetter(CTCfRuleImpl target, int selector) {
    this.selector = selector;
    this.target = target;
  }

  @Override
  public final void accept(Object t0, Object t1) {
    switch (selector) {
      case 0:
        target.xsetFormulaArray((Integer) t0, (STFormula) t1);
        break;
      case 1:
        target.setFormulaArray((Integer) t0, (String) t1);
        break;
      default:
        target.insertFormula((Integer) t0, (String) t1);
    }
  }
}
