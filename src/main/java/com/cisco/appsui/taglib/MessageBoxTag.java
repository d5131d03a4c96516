/*
 * JSP tag that prints a message box, either one given whole through the messageBox attribute or
 * one it builds from type plus message or messageList and an optional title. Attribute
 * combinations are checked before anything is written, and the box reference is cleared after
 * printing.
 */
package com.cisco.appsui.taglib;

import com.cisco.appsui.core.MessageBox;

import java.util.ArrayList;

import javax.servlet.jsp.JspException;
import javax.servlet.jsp.JspWriter;
import javax.servlet.jsp.tagext.TagSupport;

public class MessageBoxTag extends TagSupport {

  /**
   * When set, type, message and messageList must all be absent.
   */
  private MessageBox messageBox;
  private String type;
  private String message;
  private String title;
  private ArrayList messageList;

  public String getMessage() {
    return message;
  }
  
  public void setMessage(String message) {
    this.message = message;
  }
  
  public String getType() {
    return type;
  }
  
  public void setType(String type) {
    this.type = type;
  }

  public String getTitle() {
	  return title;
  }

  public void setTitle(String title) {
	  this.title = title;
  }

  public MessageBox getMessageBox() {
    return messageBox;
  }

  public void setMessageBox(MessageBox messageBox) {
    this.messageBox = messageBox;
  }

  public ArrayList getMessageList() {
    return messageList;
  }

  public void setMessageList(ArrayList messageList) {
    this.messageList= messageList;
  }
  
  public int doStartTag() throws JspException {
    try {
	    JspWriter out = pageContext.getOut();
			int msgIndex=0;
			if (messageBox==null) {
				messageBox = new MessageBox();
				if (type==null) {
					// Thrown inside the try, so the catch below wraps it again; the page sees a
					// JspException whose text starts with this exception's class name.
					throw new JspException("type attribute is required if messageBox attribute value is null");
				}
				// Exactly one of message and messageList is allowed: both, or neither, raises an
				// error.
				if (message!=null) {
					if (messageList!=null) {
						throw new JspException("Attribute messageList cannot be used along with message attibute");
					}
					// The returned index names the entry just added, and setMessageTitle uses it
					// to title that entry.
					msgIndex=messageBox.addMessage(type,message);
				}
				else {
					if (messageList==null) {
						throw new JspException("message or messageList attribute is required along with type attribute");
					}
					msgIndex=messageBox.addMessage(type,messageList);
				}
				if (title!=null) {
					messageBox.setMessageTitle(msgIndex,title);
				}
				out.println(messageBox.getMessageBox());
				// Cleared so a later doStartTag on the same handler starts from a null box instead
				// of reusing this one.
				messageBox=null;
			}
			else {
				// Title is not checked here; a title given along with messageBox is ignored.
				if ((type!=null)||(message!=null)||(messageList!=null)) {
					throw new JspException("attributes type,message and messageList cannot be used along with messageBox attribute");
				}
				out.println(messageBox.getMessageBox());
				messageBox=null;
			}
    }
    catch (Exception e) {
	    throw new JspException(e.toString());
    }
	  return SKIP_BODY;
  }

	public int doEndTag() throws JspException {
	  return EVAL_PAGE;
  }

}
