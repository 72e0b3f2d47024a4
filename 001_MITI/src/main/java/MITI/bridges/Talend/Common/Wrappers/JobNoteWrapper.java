/*
 * Read-only view of a job note: its text, position and size, with height and width taken from the
 * note's size fields.
 */
package MITI.bridges.Talend.Common.Wrappers;

import org.talend.designer.core.model.utils.emf.talendfile.NoteType;

public class JobNoteWrapper {
	private NoteType _note;
	
	public JobNoteWrapper(NoteType note){
		_note = note;
	}

	public String getText() {
		return  _note.getText();
	}

	public int getPosX() {
		return  _note.getPosX();
	}
	
	public int getPosY() {
		return  _note.getPosY();
	}

	public int getHeight() {
		return  _note.getSizeHeight();
	}

	public int getWidth() {
		return  _note.getSizeWidth();
	}
}
