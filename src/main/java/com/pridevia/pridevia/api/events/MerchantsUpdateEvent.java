package com.pridevia.pridevia.api.events;

public class MerchantsUpdateEvent {

}
