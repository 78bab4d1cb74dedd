package ir.dalrebex.user.models.network;

/**
 * The answer to a creation call (contact-us message, request on an advert). Callers ignore it, so
 * it reads nothing.
 */
public class CreationResponse {
}
