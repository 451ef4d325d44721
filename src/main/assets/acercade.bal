{"views":[
{"name":"panelh","type":"Panel","parent":"","left":0,"top":0,"width":320,"height":50,"color":"#FF00796B"},
{"name":"volver","type":"Button","parent":"panelh","left":0,"top":0,"width":80,"height":50,"color":"#FF00796B","textColor":"#FFFFFFFF","textSize":16,"text":"< Volver"},
{"name":"options","type":"Button","parent":"panelh","left":270,"top":0,"width":50,"height":50,"color":"#FF00796B","visible":false,"text":""},
{"name":"autor","type":"Label","parent":"","left":20,"top":190,"width":280,"height":150,"textColor":"#FF212121","textSize":16,"text":"","gravity":"center"}
]}
