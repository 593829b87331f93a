package com.es.trailersvcine.network.model;

public class ReportModel {
}
