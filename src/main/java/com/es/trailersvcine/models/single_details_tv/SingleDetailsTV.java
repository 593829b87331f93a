package com.es.trailersvcine.models.single_details_tv;

public class SingleDetailsTV {
}
