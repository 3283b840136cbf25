#!/usr/bin/env python3
"""Prints <dependencyManagement> entries pinning androidx lockstep groups.
androidx POMs name group members with exact ranges ([1.7.6]) and sometimes as type jar, sometimes
as type aar (KMP root artifacts exist as both), and Maven keys management by group:artifact:type,
so each member is pinned for both types. Edit GROUPS, then paste the output into pom.xml."""
GROUPS = {
    ('androidx.lifecycle', '${lifecycle.version}'): [
        'lifecycle-common', 'lifecycle-common-jvm', 'lifecycle-common-java8',
        'lifecycle-runtime', 'lifecycle-runtime-android', 'lifecycle-runtime-ktx', 'lifecycle-runtime-ktx-android',
        'lifecycle-runtime-compose', 'lifecycle-runtime-compose-android', 'lifecycle-process',
        'lifecycle-livedata', 'lifecycle-livedata-core', 'lifecycle-livedata-core-ktx', 'lifecycle-livedata-ktx',
        'lifecycle-viewmodel', 'lifecycle-viewmodel-android', 'lifecycle-viewmodel-ktx',
        'lifecycle-viewmodel-savedstate', 'lifecycle-viewmodel-compose', 'lifecycle-viewmodel-compose-android'],
    ('androidx.compose.ui', '${compose.version}'): [
        a + s for a in ['ui', 'ui-geometry', 'ui-graphics', 'ui-text', 'ui-unit', 'ui-util', 'ui-test',
                        'ui-test-junit4', 'ui-tooling-preview'] for s in ('', '-android')] + ['ui-test-manifest'],
    ('androidx.compose.runtime', '${compose.version}'): [
        a + s for a in ['runtime', 'runtime-saveable', 'runtime-livedata'] for s in ('', '-android')],
    ('androidx.compose.foundation', '${compose.version}'): [
        a + s for a in ['foundation', 'foundation-layout'] for s in ('', '-android')],
    ('androidx.compose.animation', '${compose.version}'): [
        a + s for a in ['animation', 'animation-core'] for s in ('', '-android')],
    ('androidx.compose.material', '${compose.version}'): [
        a + s for a in ['material', 'material-ripple', 'material-icons-core'] for s in ('', '-android')],
    ('androidx.fragment', '1.6.2'): ['fragment', 'fragment-ktx'],
    ('androidx.appcompat', '1.6.1'): ['appcompat', 'appcompat-resources'],
    ('androidx.core', '1.13.1'): ['core', 'core-ktx'],
    ('androidx.work', '${work.version}'): ['work-runtime', 'work-runtime-ktx', 'work-rxjava2'],
    ('androidx.activity', '${activity.version}'): ['activity', 'activity-ktx', 'activity-compose'],
}
for (g, v), arts in GROUPS.items():
    for a in arts:
        for t in ('jar', 'aar'):
            print('      <dependency><groupId>%s</groupId><artifactId>%s</artifactId><version>%s</version>%s</dependency>'
                  % (g, a, v, '' if t == 'jar' else '<type>aar</type>'))
