/*
 * Stand-in for WebLogic's iiop JMX client provider, which is not served: JMXConnectorFactory finds
 * it through the provider package weblogic.management.remote. It connects to the stand-in server
 * weblogic.EditServer at the URL's host and port, with the JNDI principal and credentials as the
 * login, handing on to the JDK's JMX RMI connector.
 */
package weblogic.management.remote.iiop;

import java.io.IOException;
import java.util.Collections;
import java.util.Map;

import javax.management.remote.JMXConnector;
import javax.management.remote.JMXConnectorFactory;
import javax.management.remote.JMXConnectorProvider;
import javax.management.remote.JMXServiceURL;
import javax.naming.Context;

public class ClientProvider implements JMXConnectorProvider {

	public JMXConnector newJMXConnector(JMXServiceURL url, Map env) throws IOException{
		// iiop://host:port/jndi/NAME is served as rmi:///jndi/rmi://host:port/NAME
		JMXServiceURL rmiURL = new JMXServiceURL("service:jmx:rmi:///jndi/rmi://" + url.getHost() + ":" + url.getPort()
				+ url.getURLPath().substring("/jndi".length()));
		String[] login = new String[]{ (String)env.get(Context.SECURITY_PRINCIPAL), (String)env.get(Context.SECURITY_CREDENTIALS) };
		return JMXConnectorFactory.newJMXConnector(rmiURL, Collections.singletonMap(JMXConnector.CREDENTIALS, login));
	}
}
