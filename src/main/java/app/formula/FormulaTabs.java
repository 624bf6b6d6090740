/*
 * Groups one shared panel node with an ordered list of tab page nodes; addTabPage appends at the
 * end.
 */
package app.formula;

import java.util.ArrayList;
import java.util.List;

public class FormulaTabs extends ItemBase {
    public FormulaNode commonpanel;
    public List<FormulaNode> tabpages = new ArrayList<>();


    public void addTabPage(FormulaNode tabPage) {
        this.tabpages.add(tabPage);
    }
}
