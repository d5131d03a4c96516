<%-- Embedded window written around its own body by the appHeader and appFooter tags. --%>
<%@ page import="com.cisco.appsui.core.*,java.util.Hashtable" %>
<%@ taglib uri="urn:appsui:taglib" prefix="appsui" %>
<%
  PageComposer pc = new PageComposer(application.getRealPath("/WEB-INF/data/PageComposer.properties"));
  Hashtable leftNav = new Hashtable();
  leftNav.put("Home", "index.jsp");
  pc.setLeftHandNav(leftNav);
  pc.activateLHNGenerator(true);
  pc.setPageTitle("Tags");
  AppNavGenerator appNav = new AppNavGenerator(application.getRealPath("/WEB-INF/data/AppNav.properties"), false);
  MessageBox messageBox = new MessageBox();
  messageBox.addMessage("WARNING", "This message box was given to the tag.");
  AppNavSteppedProcess process = new AppNavSteppedProcess(application.getRealPath("/WEB-INF/data/SteppedProcess.properties"));
  ToolBar toolBar = new ToolBar(application.getRealPath("/WEB-INF/data/ToolBar.properties"));
%>
<appsui:appHeader pageComposer="<%= pc %>"/>
<appsui:appNav appNavGenerator="<%= appNav %>" currentTab="2" currentStep="1" tabsType="STANDARD" stepsType="STEPWISE"/>
<form action="tags.jsp">
<appsui:messageBox messageBox="<%= messageBox %>"/>
<appsui:steppedProcess steppedProcess="<%= process %>" currentStep="2"/>
<%= toolBar.renderToolBar() %>
</form>
<appsui:appFooter pageComposer="<%= pc %>"/>
