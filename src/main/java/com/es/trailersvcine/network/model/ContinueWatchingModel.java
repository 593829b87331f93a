package com.es.trailersvcine.network.model;

// The server's plain status and message answer, as ResponseBodyDefault reads it.
public class ContinueWatchingModel extends ResponseBodyDefault {
}
