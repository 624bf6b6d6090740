/*
 * Extends a tree model with table columns, so each tree node supplies one row's cell values.
 */
package treetable;

import javax.swing.tree.TreeModel;

public interface TreeTableModel extends TreeModel {
	void setValueAt(Object value, Object node, int column);

	Class<?> getColumnClass(int column);

	Object getValueAt(Object aNode, int column);

	boolean isCellEditable(Object node, int column);

	int getColumnCount();

	String getColumnName(int column);
}
