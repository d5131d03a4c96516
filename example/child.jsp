<%-- Child window with the left navigation of ChildLeftNav.properties. --%>
<%@ page import="com.cisco.appsui.core.*" %>
<%@ taglib uri="urn:appsui:taglib" prefix="appsui" %>
<%
  PageComposer pc = new PageComposer(application.getRealPath("/WEB-INF/data/PageComposer.properties"));
  pc.setWindowType("child");
  pc.setPageTitle("Child window");
  pc.setChildLeftNavConfigFile(application.getRealPath("/WEB-INF/data/ChildLeftNav.properties"), false);
  pc.activateChildLeftNavGenerator(true);
  pc.setChildLeftNavCurrentGroup(1);
  pc.setChildLeftNavCurrentTab(1);
  pc.setChildLeftNavCurrentStep(1);
%>
<appsui:pageComposer pageComposer="<%= pc %>">
<p>This body is written by child.jsp.</p>
</appsui:pageComposer>
