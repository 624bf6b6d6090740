/*
 * Supplies a CellEditor that keeps its listeners in an EventListenerList and lets subclasses
 * notify them through the two fire methods. Its other methods report every cell as editable,
 * decline cell selection, accept every stop request and return a null value.
 */
package treetable;

import java.util.EventObject;

import javax.swing.CellEditor;
import javax.swing.event.CellEditorListener;
import javax.swing.event.ChangeEvent;
import javax.swing.event.EventListenerList;

public class BaseCellEditor implements CellEditor {
	public EventListenerList listenerList = new EventListenerList();

	public void addCellEditorListener(CellEditorListener cel) {
		listenerList.add(CellEditorListener.class, cel);
	}

	@Override
	public void cancelCellEditing() {

	}

	public void fireEditingCanceled() {
		Object[] listeners = listenerList.getListenerList();
		// The list stores class and listener in alternating slots, so stepping by two from the end
		// visits each listener, last added first, and builds a fresh ChangeEvent for each one.
		for (int i = listeners.length - 2; i >= 0; i -= 2) {
			if (listeners[i] == CellEditorListener.class) {
				((CellEditorListener) listeners[i + 1]).editingCanceled(new ChangeEvent(this));
			}
		}
	}

	public void fireEditingStopped() {
		Object[] listeners = listenerList.getListenerList();
		for (int i = listeners.length - 2; i >= 0; i -= 2) {
			if (listeners[i] == CellEditorListener.class) {
				((CellEditorListener) listeners[i + 1]).editingStopped(new ChangeEvent(this));
			}
		}
	}

	@Override
	public Object getCellEditorValue() {
		return null;
	}

	@Override
	public boolean isCellEditable(EventObject anEvent) {
		return true;
	}

	@Override
	public void removeCellEditorListener(CellEditorListener l) {
		listenerList.remove(CellEditorListener.class, l);
	}

	@Override
	public boolean shouldSelectCell(EventObject anEvent) {
		return false;
	}

	@Override
	public boolean stopCellEditing() {
		return true;
	}
}
