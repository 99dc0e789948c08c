/*
 * Keeps a line-based JSON socket session with a chat server. connect stores the credentials and
 * starts ClientThread on a new thread. ClientThread opens the socket, writes a login request
 * (command 1) and then blocks in listen, which parses each incoming line and dispatches it by
 * command number to the optional CommandProcessor fields, updating user and contacts along the
 * way. getContacts, getMessages and sendMessage build requests that sendCommand writes through the
 * shared writer, and a failed write triggers reconnect. The socket, writer, reader and isConnected
 * are shared between the caller's thread and the listener thread.
 */
package Services.API.Chat;

import android.os.Handler;
import android.util.Log;

import com.google.gson.Gson;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.io.PrintWriter;
import java.net.InetAddress;
import java.net.Socket;
import java.util.ArrayList;
import java.util.List;

public class ChatConnection {
    /**
     * The no-argument constructor binds this Handler to the Looper of the thread that built this
     * ChatConnection, so that thread must have a Looper (the main thread does).
     */
    public Handler handler = new Handler();

    public interface Callback {
        void complete(Object data);

        void success(Object data);

        void error(Object data);
    }

    public String serverIpAddress;
    public int serverPort;

    /**
     * Replaced on every ClientThread run; listen compares against it to tell whether its own
     * socket is still the current one.
     */
    public Socket socket;
    protected PrintWriter writer;
    protected BufferedReader reader;
    public List<ChatUser> contacts;

    public List<ChatMessage> lastMessages;
    public List<ChatMessage> messages;
    public ChatUser user;

    /**
     * Set only after the login line has been written, and cleared by disconnect and when listen
     * ends; Connected() requires it as well as an open socket.
     */
    public boolean isConnected;

    /**
     * Handler for one response command; listen calls the matching field with the parsed response,
     * and a null field means responses for that command are only logged.
     */
    public interface CommandProcessor {
        void process(ChatResponse response);
    }

    public CommandProcessor connectCommand;
    public CommandProcessor disconnectCommand;
    public CommandProcessor messageCommand;
    public CommandProcessor getMessagesCommand;
    public CommandProcessor getContactsCommand;

    /**
     * Starts with an empty contact list, so contacts is non-null before the first connect response
     * replaces it.
     */
    public ChatConnection(String serverIpAddress, int serverPort) {
        this.serverIpAddress = serverIpAddress;
        this.serverPort = serverPort;
        this.contacts = new ArrayList<>();
    }

    /**
     * All four conditions must hold: a socket still connected but closed by disconnect yields
     * false, and so does an open socket before the login line was sent.
     */
    public boolean Connected() {
        return (socket != null && socket.isConnected() && !socket.isClosed() && isConnected);
    }

    private String username;
    private String password;

    /**
     * Returns at once if already connected; otherwise the credentials are kept so reconnect can
     * reuse them, and the blocking network work runs off the caller's thread.
     */
    public void connect(String username, String password) {
        if (this.Connected())
            return;

        this.username = username;
        this.password = password;

        new Thread(new ClientThread()).start();
    }

    protected int connectionAttenpts;

    /**
     * Because disconnect clears isConnected first, Connected() is false and the following connect
     * does not return early; disconnectCommand is called here on the calling thread, not through
     * handler.
     */
    private void reconnect() {
        this.disconnect();

        if (this.disconnectCommand != null)
            this.disconnectCommand.process(null);

        connect(username, password);
    }

    /**
     * One run per connect; on success it stays inside listen until the stream ends, so the thread
     * lives exactly as long as the session.
     */
    public class ClientThread implements Runnable {

        @Override
        public void run() {
            try {
                InetAddress serverAddr = InetAddress.getByName(serverIpAddress);

                Log.d("Client", "C: Connecting...");

                // Blocks until the TCP connection opens or throws; a failure goes to the catch
                // below.
                socket = new Socket(serverAddr, serverPort);

                // Autoflush is on, so each println is sent immediately.
                writer = new PrintWriter(new BufferedWriter(new OutputStreamWriter(socket.getOutputStream())), true);

                // Login request: command 1 with user id 0 and the stored credentials; the server's
                // answer, also command 1, is handled in listen.
                ChatRequest request = new ChatRequest();
                request.command = 1;
                ChatUser user = new ChatUser();
                user.id = 0;
                user.username = username;
                user.password = password;

                request.data = user;
                writer.println(request.toJson());

                // Marked connected only after the login line is written, so a failed write leaves
                // Connected() false.
                isConnected = true;
                connectionAttenpts = 0;
                listen();
            } catch (Exception e) {
                Log.e("Client (Start)", "C: Error", e);

                disconnect();
                // The processors show a Toast, so they run on the handler's thread
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        if (disconnectCommand != null)
                            disconnectCommand.process(null);
                    }
                });
            }
        }
    }

    /**
     * Reads until readLine returns null (server closed the stream) or throws (socket closed
     * locally). own records the socket at entry, so this loop can tell later whether a reconnect
     * has since installed a new one.
     */
    protected void listen() {
        Socket own = socket;
        try {
            reader = new BufferedReader(new InputStreamReader(socket.getInputStream()));

            Gson gson = new Gson();

            String line;
            // A malformed line or a server error is only logged, and the loop goes on with the
            // next line.
            while ((line = reader.readLine()) != null) {
                try {
                    ChatResponse response = gson.fromJson(line, ChatResponse.class);

                    // A non-empty errors list turns its first message into the exception, so
                    // dispatch is skipped, but the line is still logged below.
                    if (response.errors != null && response.errors.size() > 0)
                        throw new Exception(response.errors.get(0));

                    // Numbers match the requests: 1 connect, 3 contacts, 4 message, 5 messages;
                    // any other number is only logged. Processors run here on the listener thread,
                    // not through handler.
                    switch (response.command) {
                        case 1:
                            // user and contacts are updated before the processor runs, so it can
                            // read them from this object.
                            ChatConnectRS data = response.getData(ChatConnectRS.class);

                            user = data.user;
                            contacts = data.contacts;

                            if (connectCommand != null)
                                connectCommand.process(response);

                            break;

                        case 3:
                            ChatGetContactsRS getContacts = response.getData(ChatGetContactsRS.class);
                            // ChatGetContactsRS inherits the contacts field from ChatConnectRS, so
                            // only that list is taken here.
                            contacts = getContacts.contacts;

                            if (getContactsCommand != null)
                                getContactsCommand.process(response);
                            break;

                        case 4:
                            // No state is kept for messages; the processor gets the raw response
                            // and must call getData itself.
                            if (messageCommand != null)
                                messageCommand.process(response);
                            break;

                        case 5:
                            if (getMessagesCommand != null)
                                getMessagesCommand.process(response);
                            break;
                    }
                } catch (Exception e) {
                    Log.e("Client (Read)", "C: Error", e);
                }

                try {
                    // line is reassigned by the loop and so cannot be captured by the Runnable;
                    // this local copy can.
                    String message = line;
                    this.handler.post(new Runnable() {
                        @Override
                        public void run() {
                            Log.i("Message", message);
                        }
                    });
                } catch (Exception e) {
                    Log.e("Client (Log)", "C: Error", e);
                }
            }

            // Only the loop whose socket is still current tears the session down; otherwise it
            // would close a newer connection opened by reconnect.
            if (socket == own) {
                isConnected = false;
                disconnect();
            }
        } catch (Exception e) {
            Log.e("Client (Listen)", "C: Error", e);

            if (socket == own) {
                isConnected = false;
                disconnect();
            }
        }
    }

    /**
     * Clears isConnected first so Connected() turns false at once, then closes the writer and the
     * socket; an IOException from any close is logged, not thrown.
     */
    public void disconnect() {
        try {
            this.isConnected = false;

            if (writer != null) {
                writer.flush();
                writer.close();
            }

            if (socket != null)
                socket.close();

            // Closed last: the closed socket ends the readLine that listen holds the reader's lock in
            if (reader != null)
                reader.close();
        } catch (IOException ex) {
            Log.e("Client (Disconnect)", "C: Error", ex);
        }
    }

    public void updateContacts() {

    }

    /**
     * Sends command 3 with an empty payload, which Gson writes as {}; the answer arrives
     * asynchronously in listen and replaces contacts.
     */
    public void getContacts() {
        ChatRequest request = new ChatRequest();
        request.command = 3;
        ChatGetContactsRQ data = new ChatGetContactsRQ();

        request.data = data;

        this.sendCommand(request.toJson());
    }

    /**
     * Command 5 asks for the conversation with the given user id; the answer goes to
     * getMessagesCommand.
     */
    public void getMessages(int id) {
        ChatRequest request = new ChatRequest();
        request.command = 5;

        ChatGetMessagesRQ data = new ChatGetMessagesRQ();
        data.recipientId = id;

        request.data = data;

        this.sendCommand(request.toJson());
    }

    /**
     * Recipient ids are sent as strings; for example, userId 42 is added to recipients as "42".
     */
    public void sendMessage(int userId, String message) {
        ChatRequest request = new ChatRequest();
        request.command = 4;

        ChatMessageRQ data = new ChatMessageRQ();
        data.recipients.add(userId + "");
        data.message = message;

        request.data = data;

        this.sendCommand(request.toJson());
    }

    /**
     * Writes on the caller's thread. A null writer means ClientThread has not opened a socket yet,
     * so the request is dropped with a log.
     */
    protected void sendCommand(String json) {
        if (writer == null) {
            Log.e("Client (Command)", "C: Not connected");
            return;
        }

        try {
            writer.println(json);
            writer.flush();

            // PrintWriter does not throw on write failures, so checkError is the only sign of a
            // dead or closed stream; turning it into an IOException routes it to reconnect.
            if (writer.checkError())
                throw new IOException("Disconnected.");
        } catch (IOException e) {
            Log.e("Client (Command)", "C: Error", e);

            reconnect();
        }
    }

    /**
     * The connection stays open; listen and reconnect simply stop calling any processor until new
     * ones are assigned.
     */
    public void clearAllCommandProcessors() {
        this.connectCommand = null;
        this.disconnectCommand = null;
        this.getContactsCommand = null;
        this.getMessagesCommand = null;
        this.messageCommand = null;
    }
}
