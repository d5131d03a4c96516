<%-- Help window; ?window=feedback, email, print or content shows that window instead. --%>
<%@ page import="com.cisco.appsui.core.*" %>
<%@ taglib uri="urn:appsui:taglib" prefix="appsui" %>
<%
  PageComposer pc = new PageComposer(application.getRealPath("/WEB-INF/data/PageComposer.properties"));
  String window = request.getParameter("window");
  pc.setWindowType(window == null ? "help" : window);
  pc.setPageTitle("Help");
%>
<appsui:pageComposer pageComposer="<%= pc %>">
<p>This body is written by help.jsp.</p>
</appsui:pageComposer>
