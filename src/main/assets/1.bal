# Layout 1, loaded by searchcha (chapter index). clv1 and paneltool are overridden by LS_1.
# starts hidden: panelprogressbar (searchcha shows it on a chapter click, its timer hides it)
CustomListView|clv1|-|0|50|360|590
Panel|paneltool|-|0|0|360|64
Label|lbback|paneltool|0|0|60|32|Back
EditText|txtsearch|paneltool|60|0|180|32
Button|btok|paneltool|240|0|40|32|OK
Label|lbsearch|paneltool|280|0|80|32|Search
Label|lbcount|paneltool|0|32|60|32|0
Label|lbfont|paneltool|60|32|300|32|Fonts
Panel|panelprogressbar|-|80|270|200|100||hidden
ProgressBar|progressbar1|panelprogressbar|50|25|100|50
