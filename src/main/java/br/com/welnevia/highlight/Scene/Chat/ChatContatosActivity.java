/*
 * Shows chat contacts under two tabs, backed by the shared ChatService connection. The
 * conversations tab lists only contacts that appear as sender or recipient in the connection's
 * lastMessages, each with a count of messages from them and their last message. The contacts tab
 * lists all contacts, or those whose name, "unidade" or "agencia" field contains a typed key. The
 * connect and contacts callbacks installed here overwrite the connection's contacts, messages and
 * lastMessages and rebuild the conversations list, while the filter reads the same contacts.
 * Contacts are requested in onCreate and again on each resume, and onDestroy removes only the
 * callbacks that are still this screen's own; tapping any row opens ChatClientActivity for that
 * contact.
 */
package br.com.welnevia.highlight.Scene.Chat;

import SolteNo.General.GeneralAbstractView;
import SolteNo.General.GeneralActivity;

import Services.API.Chat.ChatConnectRS;
import Services.API.Chat.ChatConnection;
import Services.API.Chat.ChatGetContactsRS;
import Services.API.Chat.ChatMessage;
import Services.API.Chat.ChatResponse;
import Services.API.Chat.ChatUser;
import Services.API.ChatService;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.StrictMode;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import br.com.highlight.R;
import br.com.welnevia.highlight.Scene.General.BaseView;

import java.util.ArrayList;
import java.util.List;

public class ChatContatosActivity extends GeneralActivity {

    protected ListView listaDeContatos;
    protected ListView listaDeContatosFiltro;
    protected boolean isVisible;
    protected List<ChatUser> contatosFiltro;
    /**
     * The callbacks this screen installs are kept so onDestroy can tell whether the connection
     * still holds these same objects.
     */
    private ChatConnection.CommandProcessor comandoConectar;
    private ChatConnection.CommandProcessor comandoContatos;
    private ChatConnection.CommandProcessor comandoDesconectar;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_chat_contatos);

        // AtualizarContatos and BuscarContatos act only while this is true. onPause sets it to
        // false and onResume back to true.
        isVisible = true;

        // permitAll drops the thread policy checks, such as network access on the main thread, for
        // the UI thread, from which the contact requests below are made.
        if (android.os.Build.VERSION.SDK_INT > 9) {
            StrictMode.ThreadPolicy policy = new StrictMode.ThreadPolicy.Builder().permitAll().build();
            StrictMode.setThreadPolicy(policy);
        }

        InicializarElementos();

        InicializarChatServer();

        // The reply arrives through comandoContatos, installed just above.
        ChatService.GetInstance().getContacts();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_voltar, menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public GeneralAbstractView generalView() {
        return new BaseView();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        switch (item.getItemId()) {
            case R.id.menu_item_home: {
                finish();
                break;
            }
        }

        return true;
    }

    @Override
    protected void onPause() {
        super.onPause();

        isVisible = false;
    }

    @Override
    protected void onResume() {
        super.onResume();

        isVisible = true;
        // onResume also runs right after onCreate, so on first display the contacts are requested
        // twice. On later resumes this refetches what AtualizarContatos skipped while the screen
        // was hidden.
        BuscarContatos();
    }

    @Override
    protected void onDestroy() {
        ChatConnection chatConnection = ChatService.GetInstance();

        // Each callback is cleared only if it is still the one this screen installed.
        // ChatClientActivity, for instance, installs its own disconnectCommand, and this check
        // leaves it in place.
        if (chatConnection.connectCommand == comandoConectar)
            chatConnection.connectCommand = null;
        if (chatConnection.getContactsCommand == comandoContatos)
            chatConnection.getContactsCommand = null;
        if (chatConnection.disconnectCommand == comandoDesconectar)
            chatConnection.disconnectCommand = null;

        super.onDestroy();
    }

    protected void InicializarElementos() {

        listaDeContatos = (ListView) findViewById(R.id.__chat_contatos_lista);
        listaDeContatosFiltro = (ListView) findViewById(R.id.__chat_contatos_filtro);

        final Button botaoConversas = (Button) findViewById(R.id.__chat_botao_conversas);
        final Button botaoContatos = (Button) findViewById(R.id.__chat_botao_contatos);

        // The tab coloured #3498db is the selected one, whose area the click handlers make
        // visible; conversations start coloured as selected.
        botaoConversas.setBackgroundColor(Color.parseColor("#3498db"));
        botaoContatos.setBackgroundColor(Color.parseColor("#10659e"));

        botaoConversas.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                botaoConversas.setBackgroundColor(Color.parseColor("#3498db"));
                botaoContatos.setBackgroundColor(Color.parseColor("#10659e"));

                ((LinearLayout) findViewById(R.id.__chat_area_conversas)).setVisibility(View.VISIBLE);
                ((LinearLayout) findViewById(R.id.__chat_area_contatos)).setVisibility(View.GONE);
            }
        });

        botaoContatos.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                botaoConversas.setBackgroundColor(Color.parseColor("#10659e"));
                botaoContatos.setBackgroundColor(Color.parseColor("#3498db"));

                ((LinearLayout) findViewById(R.id.__chat_area_conversas)).setVisibility(View.GONE);
                ((LinearLayout) findViewById(R.id.__chat_area_contatos)).setVisibility(View.VISIBLE);
                ((EditText) findViewById(R.id.__chat_contatos_filtro_chave)).setText("");
                // An empty key makes FiltrarContatos list every contact, so opening this tab
                // resets the filter to the full list.
                FiltrarContatos("");
            }
        });

        Button botaopesquisar = (Button) findViewById(R.id.__chat_contatos_filtro_botaoPesquisar);

        botaopesquisar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // The key is read only when the search button is pressed, not as the user types.
                String chave = ((EditText) findViewById(R.id.__chat_contatos_filtro_chave)).getText().toString();
                FiltrarContatos(chave);
            }
        });
    }

    protected void InicializarChatServer() {

        // finish only schedules closing, so the callbacks below are still installed when the
        // connection is down.
        if (!ChatService.GetInstance().Connected()) {

            finish();
        }

        // The chained assignment puts the same object into the connection and into
        // comandoConectar, which onDestroy compares by identity.
        ChatService.GetInstance().connectCommand = comandoConectar = new ChatConnection.CommandProcessor() {
            @Override
            public void process(ChatResponse response) {
                ChatConnectRS chatResponse = response.getData(ChatConnectRS.class);

                // The connection's shared lists are overwritten with the reply, so FiltrarContatos
                // and ChatClientActivity's CarregarContato read this data.
                ChatService.GetInstance().contacts = chatResponse.contacts;
                ChatService.GetInstance().messages = chatResponse.messages;
                ChatService.GetInstance().lastMessages = chatResponse.lastMessages;

                AtualizarContatos();
            }
        };

        // A contacts reply is handled the same way as a connect reply.
        ChatService.GetInstance().getContactsCommand = comandoContatos = new ChatConnection.CommandProcessor() {
            @Override
            public void process(ChatResponse response) {
                ChatGetContactsRS chatGetContactsRS = response.getData(ChatGetContactsRS.class);
                ChatService.GetInstance().contacts = chatGetContactsRS.contacts;
                ChatService.GetInstance().messages = chatGetContactsRS.messages;
                ChatService.GetInstance().lastMessages = chatGetContactsRS.lastMessages;

                AtualizarContatos();
            }
        };

        // Losing the connection shows a toast and closes this screen.
        ChatService.GetInstance().disconnectCommand = comandoDesconectar = new ChatConnection.CommandProcessor() {
            @Override
            public void process(ChatResponse response) {
                Toast.makeText(getBaseContext(), "Conexão perdida.", Toast.LENGTH_LONG).show();
                finish();
            }
        };
    }

    protected void AtualizarContatos() {

        // While the screen is paused the refresh is dropped, not queued; the next onResume
        // requests the contacts again.
        if (isVisible) {
            runOnUiThread(new Runnable() {
                public void run() {

                    ChatConnection chatConnection = ChatService.GetInstance();

                    List<ChatUser> contatos = new ArrayList<>();

                    // A contact is kept once, since the break stops at its first match, if any
                    // last message has it as sender or recipient, and contacts keep the
                    // connection's order. For example, contacts 1 and 2 with a single last message
                    // from 2 to 9 leave just contact 2.
                    for (ChatUser contato : chatConnection.contacts) {
                        for (ChatMessage mensagem : chatConnection.lastMessages) {

                            if (mensagem.sender == contato.id ||
                                    mensagem.recipient == contato.id) {

                                contatos.add(contato);
                                break;
                            }
                        }
                    }

                    // The adapter keeps references to the connection's messages and lastMessages
                    // lists, not copies.
                    listaDeContatos.setAdapter(new ListaDeContatosAdapter(getBaseContext(), contatos, chatConnection.messages, chatConnection.lastMessages));
                }
            });
        }
    }

    protected void FiltrarContatos(String chave) {

        List<ChatUser> contatos = new ArrayList<>();

        // A null or empty key lists a copy of all contacts.
        if (chave != null && !chave.isEmpty()) {

            // Both sides are lowercased, so the match ignores case: key "AB" matches a name
            // containing "ab".
            chave = chave.toLowerCase();

            for (ChatUser contato : ChatService.GetInstance().contacts) {

                // Each continue skips the remaining fields once a contact has matched, so a
                // contact is added at most once.
                if (contato.fullname.toLowerCase().contains(chave)) {
                    contatos.add(contato);
                    continue;
                }

                ChatUser.CustomField unidade = contato.getCustomField("unidade");

                // Filtering reads the field with getValue(String.class), while the adapters
                // display its value member.
                if (unidade != null && unidade.getValue(String.class).toLowerCase().contains(chave)) {
                    contatos.add(contato);
                    continue;
                }

                ChatUser.CustomField agencia = contato.getCustomField("agencia");

                if (agencia != null && agencia.getValue(String.class).toLowerCase().contains(chave))
                    contatos.add(contato);
            }
        } else

            contatos = new ArrayList<>(ChatService.GetInstance().contacts);

        listaDeContatosFiltro.setAdapter(new ListaDeContatosFiltroAdapter(getBaseContext(), contatos));

        // The toast also appears when the connection has no contacts at all.
        if (contatos.size() == 0) {
            Toast.makeText(getBaseContext(), "Nenhum contato encontrado.", Toast.LENGTH_SHORT).show();
        }
    }

    protected void BuscarContatos() {

        // Only sends the request; the list is rebuilt when comandoContatos handles the reply.
        if (isVisible) {
            ChatService.GetInstance().getContacts();
        }
    }

    protected void IniciarChat(int contatoId) {

        Intent intent = new Intent(this, ChatClientActivity.class);
        // ChatClientActivity reads this extra with getIntExtra, defaulting to 0.
        intent.putExtra("contatoId", contatoId);
        startActivity(intent);
    }

    /**
     * Rows of the conversations tab: the name with online or offline status, optional tipo,
     * unidade and agencia lines, a count badge and the last message.
     */
    public class ListaDeContatosAdapter extends BaseAdapter {

        Context context;
        List<ChatUser> contatos;
        List<ChatMessage> mensagens;
        List<ChatMessage> ultimasMensagens;

        public ListaDeContatosAdapter(Context context, List<ChatUser> contatos, List<ChatMessage> mensagens, List<ChatMessage> ultimasMensagens) {
            this.context = context;
            this.contatos = contatos;
            this.mensagens = mensagens;
            this.ultimasMensagens = ultimasMensagens;
        }

        @Override
        public int getCount() {
            return contatos.size();
        }

        @Override
        public Object getItem(int position) {
            return contatos.get(position);
        }

        @Override
        public long getItemId(int position) {
            // Row ids are the contacts' ids rather than positions.
            return contatos.get(position).id;
        }

        /**
         * Counts the messages in the connection's message list whose sender is the given id,
         * without looking at recipients; senders 3, 3 and 5 give 2 for id 3.
         */
        protected int getQtdMensagens(int senderId) {

            int retorno = 0;

            for (ChatMessage mensagem : mensagens) {
                if (mensagem.sender == senderId)
                    retorno++;
            }

            return retorno;
        }

        /**
         * Returns the text of the first last message sent by or to the id, or an empty string if
         * there is none.
         */
        protected String getUltimaMensagem(int senderId) {

            for (ChatMessage mensagem : ultimasMensagens) {

                if (mensagem.sender == senderId ||
                        mensagem.recipient == senderId)
                    return mensagem.message;
            }

            return "";
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {

            // Rows are recycled, so every field below is set in both branches to overwrite what a
            // previous contact left.
            if (convertView == null) {
                LayoutInflater inflater = LayoutInflater.from(context);
                convertView = inflater.inflate(R.layout.layout_chat_contato, null);
            }

            final ChatUser contato = (ChatUser) getItem(position);

            ChatUser.CustomField tipo = contato.getCustomField("tipo");
            ChatUser.CustomField unidade = contato.getCustomField("unidade");
            ChatUser.CustomField agencia = contato.getCustomField("agencia");
            String contatoNome = contato.fullname.toUpperCase();
            String contatoStatus = (contato.isOnline ? "online" : "offline");
            int qtdMensagens = getQtdMensagens(contato.id);

            ((TextView) convertView.findViewById(R.id.__chat_contato_nome)).setText(contatoNome + " (" + contatoStatus + ")");
            // Each of tipo, unidade and agencia is hidden when the contact lacks that custom
            // field, and is otherwise shown with its value.
            if (tipo == null)
                ((TextView) convertView.findViewById(R.id.__chat_contato_tipo)).setVisibility(View.GONE);
            else {
                ((TextView) convertView.findViewById(R.id.__chat_contato_tipo)).setVisibility(View.VISIBLE);
                ((TextView) convertView.findViewById(R.id.__chat_contato_tipo)).setText(tipo.value);
            }

            if (unidade == null)
                ((TextView) convertView.findViewById(R.id.__chat_contato_unidade)).setVisibility(View.GONE);
            else {
                ((TextView) convertView.findViewById(R.id.__chat_contato_unidade)).setVisibility(View.VISIBLE);
                ((TextView) convertView.findViewById(R.id.__chat_contato_unidade)).setText(unidade.value);
            }

            if (agencia == null)
                ((TextView) convertView.findViewById(R.id.__chat_contato_agencia)).setVisibility(View.GONE);
            else {
                ((TextView) convertView.findViewById(R.id.__chat_contato_agencia)).setVisibility(View.VISIBLE);
                ((TextView) convertView.findViewById(R.id.__chat_contato_agencia)).setText(agencia.value);
            }

            // The badge is hidden when the count is 0.
            if (qtdMensagens > 0) {
                ((LinearLayout) convertView.findViewById(R.id.__chat_contato_mensagens_holder)).setVisibility(View.VISIBLE);
                ((TextView) convertView.findViewById(R.id.__chat_contato_mensagens)).setText("" + qtdMensagens);
            } else
                ((LinearLayout) convertView.findViewById(R.id.__chat_contato_mensagens_holder)).setVisibility(View.GONE);

            ((TextView) convertView.findViewById(R.id.__chat_contato_mensagens)).setText("" + (qtdMensagens > 0 ? qtdMensagens : ""));
            ((TextView) convertView.findViewById(R.id.__chat_contato_ultimaMensagem)).setText("" + getUltimaMensagem(contato.id));

            // The listener is replaced on every bind so that a recycled row opens the contact it
            // now shows.
            convertView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    IniciarChat(contato.id);
                }
            });

            return convertView;
        }
    }

    /**
     * Rows of the contacts tab reuse the conversation row layout, with the badge and last message
     * hidden and no status after the name.
     */
    public class ListaDeContatosFiltroAdapter extends BaseAdapter {

        Context context;
        List<ChatUser> contatos;

        public ListaDeContatosFiltroAdapter(Context context, List<ChatUser> contatos) {
            this.context = context;
            this.contatos = contatos;
        }

        @Override
        public int getCount() {
            return contatos.size();
        }

        @Override
        public Object getItem(int position) {
            return contatos.get(position);
        }

        @Override
        public long getItemId(int position) {
            return contatos.get(position).id;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {

            // Recycled rows are handled as in ListaDeContatosAdapter, with each optional field
            // shown or hidden explicitly.
            if (convertView == null) {
                LayoutInflater inflater = LayoutInflater.from(context);
                convertView = inflater.inflate(R.layout.layout_chat_contato, null);
            }

            final ChatUser contato = (ChatUser) getItem(position);

            ChatUser.CustomField tipo = contato.getCustomField("tipo");
            ChatUser.CustomField unidade = contato.getCustomField("unidade");
            ChatUser.CustomField agencia = contato.getCustomField("agencia");

            ((TextView) convertView.findViewById(R.id.__chat_contato_nome)).setText(contato.fullname.toUpperCase());

            if (tipo == null)
                ((TextView) convertView.findViewById(R.id.__chat_contato_tipo)).setVisibility(View.GONE);
            else {
                ((TextView) convertView.findViewById(R.id.__chat_contato_tipo)).setVisibility(View.VISIBLE);
                ((TextView) convertView.findViewById(R.id.__chat_contato_tipo)).setText(tipo.value);
            }

            if (unidade == null)
                ((TextView) convertView.findViewById(R.id.__chat_contato_unidade)).setVisibility(View.GONE);
            else {
                ((TextView) convertView.findViewById(R.id.__chat_contato_unidade)).setVisibility(View.VISIBLE);
                ((TextView) convertView.findViewById(R.id.__chat_contato_unidade)).setText(unidade.value);
            }

            if (agencia == null)
                ((TextView) convertView.findViewById(R.id.__chat_contato_agencia)).setVisibility(View.GONE);
            else {
                ((TextView) convertView.findViewById(R.id.__chat_contato_agencia)).setVisibility(View.VISIBLE);
                ((TextView) convertView.findViewById(R.id.__chat_contato_agencia)).setText(agencia.value);
            }


            ((LinearLayout) convertView.findViewById(R.id.__chat_contato_mensagens_holder)).setVisibility(View.GONE);
            ((TextView) convertView.findViewById(R.id.__chat_contato_ultimaMensagem)).setVisibility(View.GONE);

            // As in the conversations tab, tapping opens ChatClientActivity for this contact.
            convertView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    IniciarChat(contato.id);
                }
            });

            return convertView;
        }
    }
}
