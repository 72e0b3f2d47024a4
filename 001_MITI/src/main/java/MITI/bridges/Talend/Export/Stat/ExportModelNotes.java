package MITI.bridges.Talend.Export.Stat;

import MITI.sdk.MIRModel;
import MITI.sdk.MIRObject;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * The notes of one exported model: those about the model itself and those about its objects
 * (components), kept in the order they were noted.
 */
public class ExportModelNotes
{
	private MIRModel model;

	/** Notes about the model itself, or about no object. */
	List<Message> messages = new ArrayList<Message>();
	/** Notes per object of the model. */
	Map<MIRObject, List<Message>> modelMessages = new LinkedHashMap<MIRObject, List<Message>>();

	public ExportModelNotes(MIRModel model){
		this.model = model;
	}

	/**
	 * A null object, or the model itself, takes the note as a note of the model.
	 */
	public void addMessage(MIRObject object, Message message){
		if(object == null || object == model){
			messages.add(message);
			return;
		}
		List<Message> list = modelMessages.get(object);
		if(list == null){
			list = new ArrayList<Message>();
			modelMessages.put(object, list);
		}
		list.add(message);
	}

	private int count(Message.MessageType type){
		int count = 0;
		for(Message message : messages)
			if(message.getType() == type)
				count++;
		for(List<Message> list : modelMessages.values())
			for(Message message : list)
				if(message.getType() == type)
					count++;
		return count;
	}

	public int getErrorsCount(){
		return count(Message.MessageType.ERROR);
	}

	public int getWarnCount(){
		return count(Message.MessageType.WARNING);
	}

	public boolean hasErrors(){
		return getErrorsCount() > 0;
	}

	public boolean hasWarning(){
		return getWarnCount() > 0;
	}

	/**
	 * The notes of the type, a line each: the model's notes as they are, an object's notes as
	 * "name: text".
	 */
	private String getText(Message.MessageType type){
		StringBuilder text = new StringBuilder();
		for(Message message : messages)
			if(message.getType() == type)
				text.append(message.getText()).append("\n");
		for(Map.Entry<MIRObject, List<Message>> entry : modelMessages.entrySet())
			for(Message message : entry.getValue())
				if(message.getType() == type)
					text.append(entry.getKey().getName()).append(": ").append(message.getText()).append("\n");
		return text.toString();
	}

	public String getErrorText(){
		return getText(Message.MessageType.ERROR);
	}

	public String getWarnText(){
		return getText(Message.MessageType.WARNING);
	}
}
