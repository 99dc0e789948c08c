/*
 * Single-notification response; the constructor creates an empty NotificacaoItem so Notificacao
 * starts non-null.
 */
package Services.API.Aereo.Response;

import Services.API.Aereo.Classes.NotificacaoItem;

public class BuscarNotificacaoRS extends DefaultResponse {
    public NotificacaoItem Notificacao;

    public BuscarNotificacaoRS() {
        this.Notificacao = new NotificacaoItem();
    }
}
