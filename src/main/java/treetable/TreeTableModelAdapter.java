/*
 * Presents a tree table model as a Swing table model whose rows are the JTree's currently visible
 * rows. Each row index is turned into a tree path and its last node, and cell reads, edits and
 * editability checks are forwarded to the model for that node. Listeners on the tree and on the
 * model tell the table to reload when rows appear or change.
 */
package treetable;

import javax.swing.JTree;
import javax.swing.SwingUtilities;
import javax.swing.event.TreeExpansionEvent;
import javax.swing.event.TreeExpansionListener;
import javax.swing.event.TreeModelEvent;
import javax.swing.event.TreeModelListener;
import javax.swing.table.AbstractTableModel;

public class TreeTableModelAdapter extends AbstractTableModel {
	public static final long serialVersionUID = 48741114609209052L;
	public JTree tree;
	public TreeTableModel model;

	public TreeTableModelAdapter(TreeTableModel model, JTree tree) {
		this.tree = tree;
		this.model = model;

		// Expanding or collapsing changes how many rows exist and which node sits at each row, so
		// the whole table is reported changed at once.
		tree.addTreeExpansionListener(new TreeExpansionListener() {
			public void treeCollapsed(TreeExpansionEvent event) {
				fireTableDataChanged();
			}

			public void treeExpanded(TreeExpansionEvent event) {
				fireTableDataChanged();
			}
		});

		// Refresh the table whenever the tree model changes.
		model.addTreeModelListener(new TreeModelListener() {
			public void treeNodesChanged(TreeModelEvent e) {
				refreshTable();
			}

			public void treeNodesInserted(TreeModelEvent e) {
				refreshTable();
			}

			public void treeNodesRemoved(TreeModelEvent e) {
				refreshTable();
			}

			public void treeStructureChanged(TreeModelEvent e) {
				refreshTable();
			}
		});

	}

	public void refreshTable() {
		// Fire later on the event dispatch thread
		SwingUtilities.invokeLater(new Runnable() {
			@Override
			public void run() {
				fireTableDataChanged();
			}
		});
	}

	public Class<?> getColumnClass(int column) {
		return model.getColumnClass(column);
	}

	public int getColumnCount() {
		return model.getColumnCount();
	}

	public String getColumnName(int column) {
		return model.getColumnName(column);
	}

	public int getRowCount() {
		return tree.getRowCount();
	}

	public Object getValueAt(int row, int column) {
		return model.getValueAt(getNodeForRow(row), column);
	}

	public boolean isCellEditable(int row, int column) {
		return model.isCellEditable(getNodeForRow(row), column);
	}

	public Object getNodeForRow(int row) {
		return tree.getPathForRow(row).getLastPathComponent();
	}

	public void setValueAt(Object value, int row, int column) {
		model.setValueAt(value, getNodeForRow(row), column);
	}
}
