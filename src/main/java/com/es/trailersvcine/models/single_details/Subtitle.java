package com.es.trailersvcine.models.single_details;

public class Subtitle {
}
