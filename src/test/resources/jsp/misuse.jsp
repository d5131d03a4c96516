<%-- Tag uses picked by ?use=...; most of them are the misuses the tags refuse. --%>
<%@ page import="com.cisco.appsui.core.*,java.util.ArrayList" %>
<%@ taglib uri="urn:appsui:taglib" prefix="appsui" %>
<%
  new PageComposer(System.getProperty("com.cisco.appsui.rootPath"), "sampleApp");
  String use = request.getParameter("use");
  ArrayList list = new ArrayList();
  list.add("First point");
  list.add("Second point");
  MessageBox box = new MessageBox();
  box.addMessage("message", "Given box");
  AppNavSteppedProcess process = new AppNavSteppedProcess();
  process.addStep("One");
  process.addStep("Two");
  AppNavGenerator appNav = new AppNavGenerator(System.getProperty("com.cisco.appsui.rootPath") + "../example/WEB-INF/data/AppNav.properties", false);
%>
<% if ("messageList".equals(use)) { %><appsui:messageBox type="WARNING" messageList="<%= list %>" title="Careful"/><% } %>
<% if ("boxAndType".equals(use)) { %><appsui:messageBox messageBox="<%= box %>" type="message"/><% } %>
<% if ("noType".equals(use)) { %><appsui:messageBox message="No type"/><% } %>
<% if ("noMessage".equals(use)) { %><appsui:messageBox type="message"/><% } %>
<% if ("messageAndList".equals(use)) { %><appsui:messageBox type="message" message="Both" messageList="<%= list %>"/><% } %>
<% if ("lonelyStep".equals(use)) { %><appsui:step stepName="Alone"/><% } %>
<% if ("stepInGivenProcess".equals(use)) { %>
<appsui:steppedProcess steppedProcess="<%= process %>" currentStep="1"><appsui:step stepName="Extra"/></appsui:steppedProcess>
<% } %>
<% if ("stepsTypeFirst".equals(use)) { %>
<appsui:appNav stepsType="STEPWISE" appNavGenerator="<%= appNav %>" currentTab="2" currentStep="1"/>
<% } %>
