/*
 * JSP body tag that buffers its body, hands the body text to the PageComposer and writes the
 * composed page in its place.
 */
package com.cisco.appsui.taglib;

import com.cisco.appsui.core.PageComposer;

import javax.servlet.jsp.JspException;
import javax.servlet.jsp.JspWriter;
import javax.servlet.jsp.tagext.BodyContent;
import javax.servlet.jsp.tagext.BodyTagSupport;

public class PageComposerTag extends BodyTagSupport{
	
	private PageComposer pageComposer;

	public void setPageComposer(PageComposer pageComposer) {
		this.pageComposer = pageComposer;
	}
	
  public int doStartTag() throws JspException {
    // Buffering keeps the body out of the page, so only the composed result is written.
    return EVAL_BODY_BUFFERED;
  }

	public int doAfterBody() throws JspException {
    try {
	    BodyContent bodyContent = getBodyContent();
			JspWriter out = bodyContent.getEnclosingWriter();
	    	// The enclosing writer is the one outside this tag's buffer, so the output lands in
	    	// the page rather than back in the body.
	    	out.println(pageComposer.renderPage(bodyContent.getString()));
    }
    catch (Exception e) {
	    throw new JspException(e.toString());
    }
    // Returning SKIP_BODY evaluates the body once.
    return SKIP_BODY;
  }


  public int doEndTag() throws JspException {
    return EVAL_PAGE;
  }

}
