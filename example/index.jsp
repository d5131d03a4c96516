<%-- Embedded window: the pageComposer tag wraps this body into the whole page. --%>
<%@ page import="com.cisco.appsui.core.*,java.util.Hashtable" %>
<%@ taglib uri="urn:appsui:taglib" prefix="appsui" %>
<%
  PageComposer pc = new PageComposer(application.getRealPath("/WEB-INF/data/PageComposer.properties"));
  Hashtable leftNav = new Hashtable();
  leftNav.put("Home", "index.jsp");
  pc.setLeftHandNav(leftNav);
  pc.activateLHNGenerator(true);
  pc.setAppNav(application.getRealPath("/WEB-INF/data/AppNav.properties"), false);
  pc.activateAppNavGenerator(true);
  pc.setAppNavCurrentTab(1);
  pc.setAppNavCurrentStep(1);
  CAMPLinkList breadCrumbs = new CAMPLinkList();
  breadCrumbs.add("Home", "index.jsp");
  breadCrumbs.add("Embedded page", "");
  pc.setBreadCrumbs(breadCrumbs);
  pc.setLoginName("Pat", "Lee");
%>
<appsui:pageComposer pageComposer="<%= pc %>">
<p>This body is written by index.jsp; the header and footer come from the templates.</p>
<appsui:messageBox type="message" message="The message box tag built this message." title="Note"/>
<appsui:steppedProcess currentStep="2">
  <appsui:step stepName="Choose"/>
  <appsui:step stepName="Confirm"/>
  <appsui:step stepName="Done"/>
</appsui:steppedProcess>
</appsui:pageComposer>
