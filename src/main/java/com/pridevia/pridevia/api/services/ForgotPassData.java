package com.pridevia.pridevia.api.services;

/**
 * Answer of the forgot-password steps: status ("SUCCESSFUL" on success) and msg.
 */
public class ForgotPassData extends ResponseData {
}
