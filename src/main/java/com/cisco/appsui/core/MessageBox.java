/*
 * Builds an HTML message box from a list of messages addressed by 1-based index. Each message has
 * a type (message, warning or confirmation), a header, a title, a footer and an ordered list of
 * text elements. A caller first reserves a slot with addMessage, which returns that slot's index,
 * and then fills it through the index-based setters, which check the index and type. getMessageBox
 * loads four box-level molds from HTMLMoldReader and renders each message with getMessage, which
 * fills type-specific molds by placeholder replacement, then joins the results. The index-based
 * setters and removeMessage lock on the instance while they change a message, and they use the
 * shared msgObj field as scratch.
 */
package com.cisco.appsui.core;

import java.io.FileNotFoundException;
import java.io.IOException;
import java.util.ArrayList;

public class MessageBox
{
  
  /**
   * Source of the image path and spacer image, both read once in the constructor.
   */
  private PropertyReader propertyReader = null;
  /**
   * Read from the PropertyReader or the system properties when the box is built.
   */
  private String appImagePath = null;
  private String appSpacerImg = null;
  private String fileSeparator = null;
  /**
   * Holds Message objects in insertion order, and public index i maps to position i - 1. The list
   * is a raw ArrayList, so every read is cast back to Message.
   */
  private ArrayList messageList;
  /**
   * Box-level header and footer text, stored and returned by setHeader/getHeader and
   * setFooter/getFooter, separate from each message's own header and footer.
   */
  private String messageBoxHeader = null;
  private String messageBoxFooter = null;
  /**
   * Scratch reference to the message last created or edited, shared by addMessage and every
   * index-based setter.
   */
  private Message msgObj = null;
  private MessageElement messageElementObj = new MessageElement();
  
  // Message Types
  private String messageType = null;
  /**
   * One message entry; the index-based setters store its type in lowercase, and getMessage uses
   * that type to pick its molds.
   */
  private class Message
  {
    
    private String messageHeader = null;
    private String messageFooter = null;
    private String messageTitle = null;
    private String messageType = null;
    /**
     * Starts empty and only grows: both setMessage overloads and addMessageElement append, so
     * setting a message twice keeps the old elements as well as the new ones.
     */
    private ArrayList messageElementList = new ArrayList();
    
    public Message()
    {
    }
    
    /**
     * Overwrites type, header, title and footer, and appends exactly one element; for example, two
     * calls leave two elements in the list.
     */
    public void setMessage( String pMessageType, String pMessageHeader, 
        String pMessageTitle, String pMessageElement, String pMessageFooter )
    {
      MessageElement messageElementObj = new MessageElement();
      messageElementObj.setMessageElement( pMessageElement );
      setMessageType( pMessageType );
      setMessageHeader( pMessageHeader );
      setMessageTitle( pMessageTitle );
      addMessageElement( messageElementObj );
      setMessageFooter( pMessageFooter );
    }
    
    /**
     * Each item is turned into text with toString, so a null item or a null list throws
     * NullPointerException, and an empty list adds no elements but still sets the other fields.
     */
    public void setMessage( String pMessageType, String pMessageHeader, 
        String pMessageTitle, ArrayList pMessageElementList, 
        String pMessageFooter )
    {
      MessageElement messageElementObj = null;
      for ( int count = 0; count < pMessageElementList.size(); count++ )
      {
        messageElementObj = new MessageElement();
        messageElementObj.setMessageElement( 
            pMessageElementList.get( count ).toString() );
        addMessageElement( messageElementObj );
      }
      setMessageType( pMessageType );
      setMessageHeader( pMessageHeader );
      setMessageTitle( pMessageTitle );
      setMessageFooter( pMessageFooter );
    }
    
    public void addMessageElement( MessageElement pMessageElement )
    {
      messageElementList.add( pMessageElement );
    }
    
    public ArrayList getMessageElementList()
    {
      return messageElementList;
    }
    
    public String getMessageFooter()
    {
      return messageFooter;
    }
    
    public void setMessageFooter( String messageFooter )
    {
      this.messageFooter = messageFooter;
    }
    
    public String getMessageHeader()
    {
      return messageHeader;
    }
    
    public void setMessageHeader( String messageHeader )
    {
      this.messageHeader = messageHeader;
    }
    
    public String getMessageTitle()
    {
      return messageTitle;
    }
    
    public void setMessageTitle( String messageTitle )
    {
      this.messageTitle = messageTitle;
    }
    
    public String getMessageType()
    {
      return messageType;
    }
    
    public void setMessageType( String messageType )
    {
      this.messageType = messageType;
    }
    
  }
  
  /**
   * Wraps one text string that getMessage puts into the type's content-list mold.
   */
  private class MessageElement
  {
    private String messageElement;
    
    protected String getMessageElement()
    {
      return messageElement;
    }
    
    protected void setMessageElement( String messageElement )
    {
      this.messageElement = messageElement;
    }
  }
  
  /**
   * Creates a message box with its own PropertyReader.
   * 
   * @throws Exception
   */
  public MessageBox() throws Exception
  {
    // Any failure here is rethrown as a plain Exception that carries only the original message
    // text, so the original exception type is not passed on.
    try
    {
      propertyReader = new PropertyReader();
      messageList = new ArrayList();
      fileSeparator = System.getProperty( "file.separator" );
      appImagePath = propertyReader.getAppImagePath();
      appSpacerImg = propertyReader.getAppSpacerImg();
    }
    catch ( Exception e )
    {
      throw new Exception( "MessageBox:Constructor: Error occurred while " 
          + "instantiating PropertyReader - " + e.getMessage() );
    }
  }
  
  /**
   * Unlike the no-argument constructor, this one does not wrap failures from the reader, and a
   * null reader fails with NullPointerException at the first getter call.
   */
  public MessageBox( PropertyReader pReader ) throws FileNotFoundException,
      SecurityException, IOException, Exception
  {
      propertyReader = pReader;
      messageList = new ArrayList();
      fileSeparator = System.getProperty( "file.separator" );
      appImagePath = propertyReader.getAppImagePath();
      appSpacerImg = propertyReader.getAppSpacerImg();
  }
  
  /**
   * Appends an empty message with no type and returns the new list size, which is the new
   * message's 1-based index; for example, on an empty box it returns 1.
   */
  public int addMessage()
  {
    msgObj = new Message();
    messageList.add( msgObj );
    return messageList.size();
  }
  
  /**
   * Reserves a slot and then sets its type and one element; if the type is rejected, the exception
   * comes after the empty message was appended, so that message stays in the list without a type.
   */
  public int addMessage( String pMessageType, String pMessageElement )
      throws Exception
  {
    int mIndex = addMessage();
    setMessageType( mIndex, pMessageType );
    addMessageElement( mIndex, pMessageElement );
    return messageList.size();
  }
  
  /**
   * Passes empty strings for header, title and footer, so those placeholders render as empty text.
   */
  public int addMessage( String pMessageType, ArrayList pMessageElementList )
      throws Exception
  {
    int mIndex = addMessage();
    setMessage( mIndex, pMessageType, "", "", pMessageElementList, "" );
    return messageList.size();
  }
  /**
   * set Message.
   * @param pMessageIndex int
   * @param pMessageType String
   * @param messageHeader String
   * @param messageTitle String
   * @param messageElement String
   * @param messageFooter String
   * @throws Exception e
   */
  public void setMessage( int pMessageIndex, String pMessageType, 
      String messageHeader, String messageTitle, 
      String messageElement, String messageFooter )
    throws Exception
  {
    // Valid indexes run from 1 to size; 0 or size + 1 throws "Invalid Message Index". The index is
    // checked before the type, so a bad index is reported even when the type is also bad.
    if ( pMessageIndex > 0 && pMessageIndex <= messageList.size() )
    {
      // The type is matched ignoring case and stored in lowercase, so "Warning" becomes "warning",
      // which getMessage turns into mold names such as warning_header.html. A null type throws
      // NullPointerException here.
      if ( pMessageType.equalsIgnoreCase( "MESSAGE" )
          || pMessageType.equalsIgnoreCase( "WARNING" )
          || pMessageType.equalsIgnoreCase( "CONFIRMATION" ) )
      {
        synchronized ( this )
        {
          msgObj = (Message) messageList.get( pMessageIndex - 1 );
          msgObj.setMessage( pMessageType.toLowerCase(), messageHeader, messageTitle,
              messageElement, messageFooter );
          // The message was changed in place, so this stores the same reference back in its own
          // slot.
          messageList.set( pMessageIndex - 1, msgObj );
        }
      }
      else
      {
        throw new Exception( pMessageType + " is an Invalid Message Type. "
            + "Valid Message types are message|confirmation|warning" );
      }
    }
    else
    {
      throw new Exception( "Invalid Message Index" );
    }
  }
  /**
   * Set Message.
   * @param pMessageIndex int
   * @param pMessageType String
   * @param pMessageHeader String
   * @param pMessageTitle String
   * @param pMessageElementList ArrayList
   * @param pMessageFooter String
   * @throws Exception e
   */
  public void setMessage( int pMessageIndex, String pMessageType, 
      String pMessageHeader, String pMessageTitle, 
      ArrayList pMessageElementList, String pMessageFooter )
    throws Exception
  {
    // Same checks as the single-element overload, but each list item is appended as a separate
    // element.
    if ( pMessageIndex > 0 && pMessageIndex <= messageList.size() )
    {
      if ( pMessageType.equalsIgnoreCase( "MESSAGE" )
          || pMessageType.equalsIgnoreCase( "WARNING" )
          || pMessageType.equalsIgnoreCase( "CONFIRMATION" ) )
      {
        synchronized ( this )
        {
          msgObj = (Message) messageList.get( pMessageIndex - 1 );
          msgObj.setMessage( pMessageType.toLowerCase(), pMessageHeader, pMessageTitle,
              pMessageElementList, pMessageFooter );
          messageList.set( pMessageIndex - 1, msgObj );
        }
      }
      else
      {
        throw new Exception( pMessageType + " is an Invalid Message Type. "
            + "Valid Message Types are message|confirmation|warning" );
      }
    }
    else
    {
      throw new Exception( "Invalid Message Index" );
    }
  }
  /**
   * 
   * @param pMessageIndex int
   * @param pHeader String
   * @throws Exception e
   */
  public void setMessageHeader( int pMessageIndex, String pHeader )
      throws Exception
  {
    // Replaces only the header; no type check is done, so this works on a message whose type is
    // not yet set.
    if ( pMessageIndex > 0 && pMessageIndex <= messageList.size() )
    {
      synchronized ( this )
      {
        msgObj = (Message) messageList.get( pMessageIndex - 1 );
        msgObj.setMessageHeader( pHeader );
        messageList.set( pMessageIndex - 1, msgObj );
      }
    }
    else
    {
      throw new Exception( "Invalid Message Index" );
    }
  }
  /**
   * 
   * @param pMessageIndex int
   * @param pFooter String
   * @throws Exception e
   */
  public void setMessageFooter( int pMessageIndex, String pFooter ) 
    throws Exception
  {
    // Replaces only this message's footer, which getMessage puts in place of the footer mold's
    // placeholder.
    if ( pMessageIndex > 0 && pMessageIndex <= messageList.size() )
    {
      synchronized ( this )
      {
        msgObj = (Message) messageList.get( pMessageIndex - 1 );
        msgObj.setMessageFooter( pFooter );
        messageList.set( pMessageIndex - 1, msgObj );
      }
    }
    else
    {
      throw new Exception( "Invalid Message Index" );
    }
  }
  /**
   * 
   * @param pMessageIndex int
   * @param pMessageElement String
   * @throws Exception e
   */
  public void addMessageElement( int pMessageIndex, String pMessageElement )
      throws Exception
  {
    // Appends one element after any existing ones; getMessage renders elements in this insertion
    // order.
    if ( pMessageIndex > 0 && pMessageIndex <= messageList.size() )
    {
      MessageElement messageElementObj = new MessageElement();
      synchronized ( this )
      {
        msgObj = (Message) messageList.get( pMessageIndex - 1 );
        messageElementObj.setMessageElement( pMessageElement );
        msgObj.addMessageElement( messageElementObj );
        messageList.set( pMessageIndex - 1, msgObj );
      }
    }
    else
    {
      throw new Exception( "Invalid Message Index" );
    }
  }
  /**
   * 
   * @param pMessageIndex int
   * @param pType String
   * @throws Exception e
   */
  public void setMessageType( int pMessageIndex, String pType )
      throws Exception
  {
    // Accepts the same three types as setMessage; the lowercase form is what getMessage needs to
    // build mold file names.
    if ( pMessageIndex > 0 && pMessageIndex <= messageList.size() )
    {
      if ( pType.equalsIgnoreCase( "MESSAGE" )
          || pType.equalsIgnoreCase( "WARNING" )
          || pType.equalsIgnoreCase( "CONFIRMATION" ) )
      {
        pType = pType.toLowerCase();
        synchronized ( this )
        {
          msgObj = (Message) messageList.get( pMessageIndex - 1 );
          msgObj.setMessageType( pType );
          messageList.set( pMessageIndex - 1, msgObj );
        }
      }
      else
      {
        throw new Exception( pType + " is an Invalid Message Type. "
            + "Valid Message Types are message|confirmation|warning" );
      }
    }
    else
    {
      throw new Exception( "Invalid Message Index" );
    }
  }
  /**
   * 
   * @param pMessageIndex int
   * @param pTitle String
   * @throws Exception e
   */
  public void setMessageTitle( int pMessageIndex, String pTitle ) 
    throws Exception
  {
    // Replaces only the title; a null title renders as empty text in getMessage.
    if ( pMessageIndex > 0 && pMessageIndex <= messageList.size() )
    {
      synchronized ( this )
      {
        msgObj = (Message) messageList.get( pMessageIndex - 1 );
        msgObj.setMessageTitle( pTitle );
        messageList.set( pMessageIndex - 1, msgObj );
      }
    }
    else
    {
      throw new Exception( "Invalid Message Index" );
    }
  }
  /**
   * Box-level text, independent of every message's header and footer.
   */
  public void setHeader( String pHeader )
  {
    messageBoxHeader = pHeader;
  }
  public void setFooter( String pFooter )
  {
    messageBoxFooter = pFooter;
  }
  public String getHeader()
  {
    return messageBoxHeader;
  }
  public String getFooter()
  {
    return messageBoxFooter;
  }
  
  public void setBody( int index, String body ) throws Exception
  {
  }
  public void setMoreURL( int index, String more ) throws Exception
  {
  }
  
  public void setP1alertPopup( int index, String popup ) throws Exception
  {
  }
  
  public String getP1alert( String p1alert )
  {
    return "";
  }
  public String getMessageBoxTop( String bgColor )
  {
    return "";
  }
  
  public String getMessageBoxBottom( String bgColor )
  {
    return "";
  }
  
  public String getMessageBox( int index ) throws Exception
  {
    return "";
  }
  
  /**
   * Removing a message shifts every later one down by one, so earlier indexes go stale; with three
   * messages, removing 1 makes the old message 3 reachable as 2.
   */
  public void removeMessage( int pMsgNumber ) throws Exception
  {
    if ( ( pMsgNumber > 0 ) && ( pMsgNumber <= messageList.size() ) )
    {
      synchronized ( this )
      {
        messageList.remove( pMsgNumber - 1 );
      }
    }
    else
    {
      throw new Exception( "\n\nMessage number does not exist. " 
          + "Specify the correct message number.\n\n" );
    }
  }
  /**
   * method to get message box.
   * @return String html
   * @throws Exception e
   */
  public String getMessageBox() throws Exception
  {
    Message messageObj = null;
    // A new reader is created on each call, so the molds are fetched again every time the box is
    // rendered.
    HTMLMoldReader htmlReader = new HTMLMoldReader();
    int msgCount = 0;
    StringBuffer finalMessageBoxHtml = new StringBuffer();
    String messageBoxHtmlStr = null;
    String messageBoxHeaderStr = null;
    String messageBoxBodyStr = null;
    String messageBoxFooterStr = null;
    // Holds all messages to be displayed between box header and footer.
    StringBuffer messagesHtmlBuffer = new StringBuffer();
    msgCount = messageList.size();
    
    // An empty box throws rather than returning empty HTML.
    if ( msgCount > 0 )
    {
      
      // fetch message box html mold
      messageBoxHtmlStr = htmlReader.getHTMLMold( "message_box.html" );
      // get header mold
      messageBoxHeaderStr = 
        htmlReader.getHTMLMold( "message_box_header.html" );
      // get body mold
      messageBoxBodyStr = htmlReader.getHTMLMold( 
          "message_box_body.html" );
      // get footer of message box
      messageBoxFooterStr = 
        htmlReader.getHTMLMold( "message_box_footer.html" );
      // Get message of particular type
      for ( int count = 0; count < messageList.size(); count++ )
      {
        // Messages render in list order, and a message without a type makes getMessage throw,
        // which aborts the whole box.
        messageObj = (Message) messageList.get( count );
        messagesHtmlBuffer.append( getMessage( messageObj ) );
      }
      
      // String.replace inserts the message text literally, so a '$' or '\' inside it is kept.
      messageBoxBodyStr = 
          messageBoxBodyStr.replace( 
          "%%MESSAGE_BOX_MESSAGES%%",
          messagesHtmlBuffer.toString() );
      
      // The output order is the container mold, then the header mold, then the body holding all
      // messages, then the footer mold.
      finalMessageBoxHtml.append( messageBoxHtmlStr );
      finalMessageBoxHtml.append( messageBoxHeaderStr );
      finalMessageBoxHtml.append( messageBoxBodyStr );
      finalMessageBoxHtml.append( messageBoxFooterStr );
      
      return finalMessageBoxHtml.toString();
    }
    else
    {
      throw new Exception( "There are no messages defined" );
    }
    
  }
  /**
   * Method to get message.
   * @param pMessagesObj Message
   * @return String html
   * @throws Exception e
   */
  public String getMessage( Message pMessagesObj ) throws Exception
  {
    // Mold names are the lowercase type, "_", the part name and ".html"; for example, a
    // confirmation's title mold is confirmation_title.html.
    HTMLMoldReader htmlReader = new HTMLMoldReader();
    StringBuffer messageHtml = new StringBuffer();
    String messageElementsMould = null;
    String messageType = "";
    String seperator = "_";
    MessageElement messageElementObj = null;
    String messageElementHtmlStr = "";
    String messageHeaderStr = null;
    String messageTitleStr = null;
    String messageFooterStr = null;
    String tempStr = "";
    // The type is required because every mold name is built from it.
    if ( null != pMessagesObj.getMessageType() )
    {
      
      messageType = pMessagesObj.getMessageType();
      messageHeaderStr = htmlReader.getHTMLMold( messageType + seperator
          + "header" + ".html" );
      
      messageTitleStr = htmlReader.getHTMLMold( messageType + seperator
          + "title" + ".html" );
      
      messageElementsMould = htmlReader
          .getHTMLMold( messageType + seperator + "content_list" + ".html" );
      
      messageFooterStr = htmlReader.getHTMLMold( messageType + seperator
          + "footer" + ".html" );
      
      // Fetch number of Message Elements in the message
      for ( int counter = 0; counter < pMessagesObj.messageElementList.size(); 
        counter++ )
      {
        messageElementObj = 
            (MessageElement) pMessagesObj.messageElementList.get( counter );
        
        // The placeholder depends on the type: for "warning" it is %%WARNING_CONTENT_LIST%%. Each
        // element gets its own copy of the mold, and the copies are joined in order, so zero
        // elements yield an empty section.
        messageElementHtmlStr += messageElementsMould.replace( "%%"
            + messageType.toUpperCase() + "_CONTENT_LIST%%", messageElementObj
            .getMessageElement() );
        
      }
      
      // A null header puts empty text in place of %%MESSAGE_HEADER%% instead of leaving the
      // placeholder in the output.
      if ( null != pMessagesObj.getMessageHeader() && null != messageHeaderStr )
      {
        messageHeaderStr = 
          messageHeaderStr.replace( "%%MESSAGE_HEADER%%", 
              pMessagesObj.getMessageHeader() );
      }
      else
      {
        messageHeaderStr = 
          messageHeaderStr.replace( "%%MESSAGE_HEADER%%", tempStr );
      }
      // A null title likewise puts empty text in place of %%MESSAGE_TITLE%%.
      if ( null != pMessagesObj.getMessageTitle() && null != messageTitleStr )
      {
        messageTitleStr = 
          messageTitleStr.replace( "%%MESSAGE_TITLE%%",
              pMessagesObj.getMessageTitle() );
      }
      else
      {
        messageTitleStr = 
          messageTitleStr.replace( "%%MESSAGE_TITLE%%", tempStr );
      }
      
      // The footer mold uses the token %%MESSAGE_BOX_MESSAGES%%, the same one the box body mold
      // uses for the joined messages.
      if ( null != pMessagesObj.getMessageFooter() &&  null != messageFooterStr )
      {
        messageFooterStr = 
          messageFooterStr.replace( "%%MESSAGE_BOX_MESSAGES%%", 
              pMessagesObj.getMessageFooter() );
      }
      else
      {
        messageFooterStr = 
          messageFooterStr.replace( "%%MESSAGE_BOX_MESSAGES%%", tempStr );
      }
      
      // Each message renders as its header, then title, then elements, then footer.
      messageHtml.append( messageHeaderStr );
      messageHtml.append( messageTitleStr );
      messageHtml.append( messageElementHtmlStr );
      messageHtml.append( messageFooterStr );
      return messageHtml.toString();
    }
    else
    {
      throw new Exception( "Message type is mandatory." );
    }
  }
  
}
