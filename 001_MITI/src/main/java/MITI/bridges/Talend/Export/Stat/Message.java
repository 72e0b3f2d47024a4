package MITI.bridges.Talend.Export.Stat;

/**
 * One note for the user: a warning or an error and its text.
 */
public class Message
{
	public enum MessageType {
		WARNING,
		ERROR
	}

	private MessageType type;
	private String text;

	public Message(MessageType type, String text){
		this.type = type;
		this.text = text;
	}

	public MessageType getType(){
		return type;
	}

	public String getText(){
		return text;
	}
}
