/*
 * Shows the conversation with one chat contact held by the shared ChatService connection. onCreate
 * finds the contact from the "contatoId" extra, installs callbacks on the connection for the
 * message history, incoming messages and disconnection, then asks for the history. Sending goes
 * through the same connection and clears the field. The list is filled only by the callbacks,
 * which replace or append to mensagens and rebuild the ListView on the UI thread. The calls in
 * onCreate depend on their order: contato must be set before IniciarConversa reads its id, and the
 * callbacks are in place before the history is requested.
 */
package br.com.welnevia.highlight.Scene.Chat;

import SolteNo.General.GeneralAbstractView;
import SolteNo.General.GeneralActivity;

import Services.API.Chat.ChatConnection;
import Services.API.Chat.ChatGetMessagesRS;
import Services.API.Chat.ChatMessage;
import Services.API.Chat.ChatMessageRS;
import Services.API.Chat.ChatResponse;
import Services.API.Chat.ChatUser;
import Services.API.ChatService;

import android.content.Context;
import android.os.Bundle;
import android.os.StrictMode;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import br.com.highlight.R;
import br.com.welnevia.highlight.Scene.General.BaseView;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

public class ChatClientActivity extends GeneralActivity {

    protected EditText campoMensagem;
    protected ListView listaDeMensagens;
    protected Button botaoEnviar;

    public ChatUser contato;
    public List<ChatMessage> mensagens;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_chat_client);

        // permitAll drops the thread policy checks, such as network access on the main thread, for
        // the UI thread; the send handler below calls the service from there.
        if (android.os.Build.VERSION.SDK_INT > 9) {
            StrictMode.ThreadPolicy policy = new StrictMode.ThreadPolicy.Builder().permitAll().build();
            StrictMode.setThreadPolicy(policy);
        }

        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        mensagens = new ArrayList<>();

        listaDeMensagens = (ListView) findViewById(R.id.__chat_mensagens);
        campoMensagem = (EditText) findViewById(R.id.__chat_campo_mensagem);
        botaoEnviar = (Button) findViewById(R.id.__chat_botao_enviar);

        botaoEnviar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                String message = campoMensagem.getText().toString();
                // contato comes from CarregarContato in onCreate. The sent text is not added to
                // mensagens here, so it appears in the list only when a later callback brings it.
                ChatService.GetInstance().sendMessage(contato.id, message);
                campoMensagem.setText("");

                // Hides the soft keyboard using the focused view's window token; with nothing
                // focused there is no token and the step is skipped.
                View view = ChatClientActivity.this.getCurrentFocus();
                if (view != null) {
                    InputMethodManager imm = (InputMethodManager) ChatClientActivity.this.getSystemService(Context.INPUT_METHOD_SERVICE);
                    imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
                }
            }
        });

        // A missing extra gives 0, which matches only a contact whose id is 0.
        CarregarContato(getIntent().getIntExtra("contatoId", 0));

        InicializarChatServer();

        IniciarConversa();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_voltar_2, menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public GeneralAbstractView generalView() {
        return new BaseView();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        switch (item.getItemId()) {
            case android.R.id.home: {
                finish();
                break;
            }
        }

        return true;
    }

    protected void IniciarConversa() {

        ChatService.GetInstance().getMessages(contato.id);
    }

    protected void InicializarChatServer() {

        // finish only schedules closing, so the callbacks below are still installed when the
        // connection is down.
        if (!ChatService.GetInstance().Connected()) {

            finish();
        }

        // The history reply replaces mensagens outright with the server's list.
        ChatService.GetInstance().getMessagesCommand = new ChatConnection.CommandProcessor() {
            @Override
            public void process(ChatResponse response) {
                ChatGetMessagesRS chatGetMessagesRS = response.getData(ChatGetMessagesRS.class);
                mensagens = chatGetMessagesRS.messages;
                AtualizarListaDeMensagens();
            }
        };

        // A single incoming message is appended to the current list.
        ChatService.GetInstance().messageCommand = new ChatConnection.CommandProcessor() {
            @Override
            public void process(ChatResponse response) {
                ChatMessageRS chatMessageRS = response.getData(ChatMessageRS.class);
                AtualizarListaDeMensagens(chatMessageRS);
            }
        };

        // Losing the connection shows a toast and closes the conversation.
        ChatService.GetInstance().disconnectCommand = new ChatConnection.CommandProcessor() {
            @Override
            public void process(ChatResponse response) {
                Toast.makeText(getBaseContext(), "Conexão perdida.", Toast.LENGTH_LONG).show();
                finish();
            }
        };
    }

    /**
     * Linear search over the service's contacts; with no match, contato keeps its earlier value,
     * which is null on the first call.
     */
    protected void CarregarContato(int contatoId) {

        for (ChatUser contato : ChatService.GetInstance().contacts) {
            if (contato.id == contatoId) {

                this.contato = contato;
                break;
            }
        }
    }

    protected void AtualizarListaDeMensagens(ChatMessage mensagem) {

        mensagens.add(mensagem);
        AtualizarListaDeMensagens();
    }

    /**
     * Can be called from any thread, since the UI work is posted with runOnUiThread. Each call
     * builds a new adapter from a copy of mensagens and selects the last row, so the view scrolls
     * to the newest message.
     */
    protected void AtualizarListaDeMensagens() {

        runOnUiThread(new Runnable() {
            public void run() {

                listaDeMensagens.setAdapter(new ListaDeMensagensAdapter(getBaseContext(), contato, mensagens));
                listaDeMensagens.setSelection(listaDeMensagens.getAdapter().getCount() - 1);
            }
        });
    }

    public class ListaDeMensagensAdapter extends BaseAdapter {

        Context context;
        List<ChatMessage> mensagens;
        /**
         * usuario is read from the service when the adapter is built; its id marks which messages
         * this user sent.
         */
        ChatUser usuario = ChatService.GetInstance ().user;
        ChatUser contato;

        public ListaDeMensagensAdapter(Context context, ChatUser contato, List<ChatMessage> mensagens) {
            this.contato = contato;
            this.context = context;
            // Because the list is copied, later changes to the activity's list show only after the
            // next refresh builds a new adapter.
            this.mensagens = new ArrayList<>(mensagens);
        }

        @Override
        public int getCount() {
            return mensagens.size();
        }

        @Override
        public Object getItem(int position) {
            return mensagens.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            ChatMessage mensagem = (ChatMessage) getItem(position);

            boolean mensagemDoUsuario = (mensagem.sender == usuario.id);

            LayoutInflater inflater = LayoutInflater.from(context);
            // Own messages use layout_chat_mensagem_2 and the contact's messages use
            // layout_chat_mensagem; a fresh row is inflated for every position.
            View view = inflater.inflate((mensagemDoUsuario ? R.layout.layout_chat_mensagem_2 : R.layout.layout_chat_mensagem), null);

            Calendar calendar = Calendar.getInstance();
            calendar.setTime(mensagem.dateTime);

            int h = calendar.get(Calendar.HOUR_OF_DAY);
            int m = calendar.get(Calendar.MINUTE);

            String data = "";

            // Pads each part to two digits: hour 7 and minute 5 give "07:05", while hour 14 and
            // minute 30 give "14:30".
            data += (h > 9 ? "" : "0") + h + ":";
            data += (m > 9 ? "" : "0") + m;
            // The header reads time, sender name and a colon, such as "09:30 - NAME:".
            String s = (mensagemDoUsuario ? usuario.fullname : contato.fullname);
            ((TextView) view.findViewById(R.id.__chat_mensagem_contato)).setText(data + " - " + s + ":");
            ((TextView) view.findViewById(R.id.__chat_mensagem_conteudo)).setText(mensagem.message);
            return view;
        }
    }
}
