package com.pelmelio.ssca.module.sermon.data;

public interface SermonAppDataComponent {
    interface Builder {
    }
}
