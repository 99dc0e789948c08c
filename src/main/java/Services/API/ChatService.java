/*
 * Holds one process-wide ChatConnection that BuildInstance replaces on every call; GetInstance
 * returns null until the first build.
 */
package Services.API;

import Services.API.Chat.ChatConnection;

public class ChatService 
{
	private static ChatConnection chatConnection;
	
	public static void BuildInstance(String serverIpAddress, int serverPort)
	{
		chatConnection = new ChatConnection(serverIpAddress, serverPort);
	}
	
	public static ChatConnection GetInstance()
	{
		return chatConnection;
	}
}
