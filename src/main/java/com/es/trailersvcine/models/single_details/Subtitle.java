package com.es.trailersvcine.models.single_details;

import com.es.trailersvcine.models.SubtitleModel;

// A subtitle of a details video: the same language and url as a download's SubtitleModel.
public class Subtitle extends SubtitleModel {
}
